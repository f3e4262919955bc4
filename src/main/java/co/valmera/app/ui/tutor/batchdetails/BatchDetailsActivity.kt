/*
 * Supplies the tutor's tabs to BatchTabsActivity. That parent injects this screen, loads the batch
 * and then its tab settings, and calls addTabs. The five tabs are added in a fixed order.
 * BatchTabsActivity then drops any tab whose title matches a switched-off setting label. It moves
 * matched tabs into the settings' order and puts unmatched ones after them in this order. Each of
 * the three add-students callbacks opens the add-students screen with this batch's code.
 */
package co.valmera.app.ui.tutor.batchdetails

import android.content.Intent
import androidx.fragment.app.Fragment
import announcements.history.AnnouncementHistoryFragment
import app.batch.events.TutorAttendanceFragment
import app.di.dashboard.HomeworkListFragment
import app.resources.batch.ResourcesFragment
import app.ui.pager.TabFragmentAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import rennolix.RennoLixFragment

/** A tutor's batch (PARAM_BATCH_CODE): its attendance, notice board, homework, tests and resources tabs. */
class BatchDetailsActivity : BatchTabsActivity(),
    TutorAttendanceFragment.AttendanceListener, StudentsFragment.OnFragmentInteractionListener, RennoLixFragment.FragmentListener {

    override var batchDetails: BatchList? = null

    override fun inject() = mActivityComponent.inject(this)

    override fun loadTab(f: Fragment) {
        // The attendance tab refreshes its events instead of getting the loadData that other
        // BasePermissionFragment tabs get when their views are made.
        if (f is TutorAttendanceFragment) f.refreshEvents() else super.loadTab(f)
    }

    override fun showBatchDetail(batchList: BatchList) {
        // The batch is stored before super, so isBatchLoaded is already true when the tab settings
        // are requested.
        batchDetails = batchList
        super.showBatchDetail(batchList)
    }

    override fun addTabs(adapter: TabFragmentAdapter, batchList: BatchList) {
        // Titles are matched case-insensitively to setting labels. For example, settings [homework
        // on, notices off] give homework first, then attendance, tests and resources.
        adapter.addFragmentWithTitle(TutorAttendanceFragment.newInstance(BatchCoownerSettings()), getString(R.string.tab_attendance))
        adapter.addFragmentWithTitle(AnnouncementHistoryFragment.newInstance(getBatchCode(), batchList.batchId, batchList.ownerId, null, null),
            getString(R.string.tab_notices))
        adapter.addFragmentWithTitle(HomeworkListFragment.newInstance(getBatchCode(), null, batchList.batchId, batchList.ownerId, null),
            getString(R.string.tab_homework))
        // A missing batch code becomes an empty string in the model.
        adapter.addFragmentWithTitle(RennoLixFragment.newInstance(BatchBaseModel().apply { batchId = batchList.batchId; batchCode = getBatchCode().orEmpty(); ownerId = batchList.ownerId },
            BatchCoownerSettings()), getString(R.string.tab_tests))
        adapter.addFragmentWithTitle(ResourcesFragment.newInstance(BatchBaseModel().apply { batchId = batchList.batchId; batchCode = getBatchCode().orEmpty(); ownerId = batchList.ownerId }, false),
            getString(R.string.tab_resources))
    }

    override fun canCreateTest() = isCoowner()

    override fun onAddStudentsConfirmed() = onAddStudents()

    override fun isBatchLoaded() = batchDetails != null

    override fun onAddStudentsRequested() = onAddStudents()

    override fun onAddStudents() {
        startActivity(Intent(this, AddStudentsActivity::class.java).putExtra("PARAM_BATCH_CODE", getBatchCode()))
    }

    override fun isCoowner() = true
}
