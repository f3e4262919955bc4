package co.valmera.app.ui.student.batchdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import announcements.history.AnnouncementHistoryFragment
import app.batch.resource.BatchResourcePresenter
import app.batch.resource.BatchResourceView
import app.di.dashboard.HomeworkListFragment
import app.ui.base.BasePermissionFragment
import app.ui.pager.TabFragmentAdapter
import attendance.AttendanceFragment2
import co.april2019.ls.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/** A student's batch (PARAM_BATCH_CODE, from My batches): its notice board, attendance and homework tabs. */
class StudentBatchDetailsActivity : BaseActivity(), BatchResourceView,
    AnnouncementHistoryFragment.FragmentListener, AttendanceFragment2.AttendanceHost,
    HomeworkListFragment.HomeworkListListener {

    @Inject
    lateinit var presenter: BatchResourcePresenter<BatchResourceView>

    private var batchCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_details)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // each tab loads its data once its views are made
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? BasePermissionFragment)?.loadData()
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
        val adapter = TabFragmentAdapter(supportFragmentManager)
        adapter.addFragmentWithTitle(AnnouncementHistoryFragment.newInstance(batchCode, batchList.batchId, batchList.ownerId, null, null),
            getString(R.string.tab_notices))
        adapter.addFragmentWithTitle(AttendanceFragment2.newInstance(batchCode, batchList.batchId, null).also { it.host = this },
            getString(R.string.tab_attendance))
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

    override fun onDownloadNotice(noticeHistory: NoticeHistoryItem) {
        noticeHistory.attachments.firstOrNull()?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }
    }

    /** A student adds no one. */
    override fun onAddStudents() {}

    override fun onScrollChanged(show: Boolean) {}

    override fun isCoowner() = false

    override fun onAttached() {}

    override fun getBatchCode() = batchCode

    override val isBatchAccessible = true

    /** A student adds no one. */
    override fun onAddStudentsClick() {}

    override fun setAddButtonVisible(isVisible: Boolean) {}

    override val isViewVisible = true
}
