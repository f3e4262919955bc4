/*
 * Fills the tab pager of a batch screen as a student sees it. addTabs adds five tabs in a fixed
 * order, each built from the batch code and the loaded batch's id and owner id. isCoowner is fixed
 * to false, and adding students does nothing.
 */
package co.valmera.app.ui.student.batchdetails

import announcements.history.AnnouncementHistoryFragment
import app.di.dashboard.HomeworkListFragment
import app.resources.batch.ResourcesFragment
import app.ui.pager.TabFragmentAdapter
import attendance.AttendanceFragment2
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.tutor.batchdetails.BatchTabsActivity
import rennolix.RennoLixFragment

/** A student's batch (PARAM_BATCH_CODE, from My batches): its notice board, attendance, homework, tests and resources tabs. */
class StudentBatchDetailsActivity : BatchTabsActivity(), AttendanceFragment2.AttendanceHost, RennoLixFragment.FragmentListener {

    override fun inject() = mActivityComponent.inject(this)

    override fun addTabs(adapter: TabFragmentAdapter, batchList: BatchList) {
        adapter.addFragmentWithTitle(AnnouncementHistoryFragment.newInstance(getBatchCode(), batchList.batchId, batchList.ownerId, null, null),
            getString(R.string.tab_notices))
        // The attendance fragment reports back to this activity as its host.
        adapter.addFragmentWithTitle(AttendanceFragment2.newInstance(getBatchCode(), batchList.batchId, null).also { it.host = this },
            getString(R.string.tab_attendance))
        adapter.addFragmentWithTitle(HomeworkListFragment.newInstance(getBatchCode(), null, batchList.batchId, batchList.ownerId, null),
            getString(R.string.tab_homework))
        // Tests and resources each get a new BatchBaseModel, where a null batch code becomes an
        // empty string. The other tabs get the batch code as it is.
        adapter.addFragmentWithTitle(RennoLixFragment.newInstance(BatchBaseModel().apply { batchId = batchList.batchId; batchCode = getBatchCode().orEmpty(); ownerId = batchList.ownerId }, null),
            getString(R.string.tab_tests))
        adapter.addFragmentWithTitle(ResourcesFragment.newInstance(BatchBaseModel().apply { batchId = batchList.batchId; batchCode = getBatchCode().orEmpty(); ownerId = batchList.ownerId }, true),
            getString(R.string.tab_resources))
    }

    /**
     * Always false here, because isCoowner is.
     */
    override fun canCreateTest() = isCoowner()

    /**
     * Confirming ends in onAddStudents, which does nothing.
     */
    override fun onAddStudentsConfirmed() = onAddStudents()

    /** A student adds no one. */
    override fun onAddStudents() {}

    override fun isCoowner() = false

    override fun onAttached() {}
}
