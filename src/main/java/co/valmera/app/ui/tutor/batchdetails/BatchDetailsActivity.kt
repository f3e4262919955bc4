package co.valmera.app.ui.tutor.batchdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import announcements.history.AnnouncementHistoryFragment
import app.batch.events.TutorAttendanceFragment
import app.batch.resource.BatchResourcePresenter
import app.batch.resource.BatchResourceView
import app.di.dashboard.HomeworkListFragment
import app.ui.base.BasePermissionFragment
import app.ui.pager.TabFragmentAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/** A tutor's batch (PARAM_BATCH_CODE): its attendance, notice board and homework tabs. */
class BatchDetailsActivity : BaseActivity(), BatchResourceView,
    TutorAttendanceFragment.AttendanceListener, StudentsFragment.OnFragmentInteractionListener,
    AnnouncementHistoryFragment.FragmentListener, HomeworkListFragment.HomeworkListListener {

    @Inject
    lateinit var presenter: BatchResourcePresenter<BatchResourceView>

    private var batchCode: String? = null

    override var batchDetails: BatchList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_details)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // each tab loads its data once its views are made
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is TutorAttendanceFragment) f.refreshEvents() else (f as? BasePermissionFragment)?.loadData()
            }
        }, false)
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        presenter.loadBatchDetail(batchCode.orEmpty())
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showBatchDetail(batchList: BatchList) {
        batchDetails = batchList
        val adapter = TabFragmentAdapter(supportFragmentManager)
        adapter.addFragmentWithTitle(TutorAttendanceFragment.newInstance(BatchCoownerSettings()), getString(R.string.tab_attendance))
        adapter.addFragmentWithTitle(AnnouncementHistoryFragment.newInstance(batchCode, batchList.batchId, batchList.ownerId, null, null),
            getString(R.string.tab_notices))
        adapter.addFragmentWithTitle(HomeworkListFragment.newInstance(batchCode, null, batchList.batchId, batchList.ownerId, null),
            getString(R.string.tab_homework))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
    }

    /** Not asked by this screen. */
    override fun showTabSettings(tabSettings: SoldaNixOrderSettings) {}

    /** Not asked by this screen. */
    override fun showResourceStatus(model: ResourceStatusResponseModel) {}

    override fun isBatchLoaded() = batchDetails != null

    override fun onAddStudentsRequested() = onAddStudents()

    override fun onDownloadNotice(noticeHistory: NoticeHistoryItem) {
        noticeHistory.attachments.firstOrNull()?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }
    }

    override fun onAddStudents() {
        startActivity(Intent(this, AddStudentsActivity::class.java).putExtra("PARAM_BATCH_CODE", batchCode))
    }

    override fun onScrollChanged(show: Boolean) {}

    override fun isCoowner() = true

    override val isBatchAccessible = true

    override fun onAddStudentsClick() = onAddStudents()

    override fun setAddButtonVisible(isVisible: Boolean) {}

    override val isViewVisible = true
}
