package co.valmera.app.ui.tutor.batchdetails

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
import co.april2019.ls.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * A batch's screen (PARAM_BATCH_CODE): loads the batch by its code, then its tab settings, and shows the tabs the
 * tutor's or the student's screen gives it in that order; each tab loads its data once its views are made.
 */
abstract class BatchTabsActivity : BaseActivity(), BatchResourceView,
    AnnouncementHistoryFragment.FragmentListener, HomeworkListFragment.HomeworkListListener {

    @Inject
    lateinit var presenter: BatchResourcePresenter<BatchResourceView>

    private var batchCode: String? = null

    private var batch: BatchList? = null

    /** Injects the screen through its own AppComponent method. */
    protected abstract fun inject()

    /** The screen's tabs for the loaded batch. */
    protected abstract fun addTabs(adapter: TabFragmentAdapter, batchList: BatchList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_details)
        // The subclass injects here; it must run before attachView, since presenter is lateinit
        // until then.
        inject()
        presenter.attachView(this)
        // each tab loads its data once its views are made
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                loadTab(f)
            }
        }, false)
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        // A missing code is sent as an empty string.
        presenter.loadBatchDetail(batchCode.orEmpty())
    }

    /** Loads a tab whose views were just made. */
    protected open fun loadTab(f: Fragment) {
        (f as? BasePermissionFragment)?.loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    fun getBatchCode() = batchCode

    /** The batch is loaded: its tab settings come next, as they order its tabs. */
    override fun showBatchDetail(batchList: BatchList) {
        batch = batchList
        // Tabs wait for the settings or their failure, so they are built once, already in their
        // final order.
        presenter.loadTabSettings(batchCode.orEmpty())
    }

    /** The batch's tabs in the order of its tab settings (SoldaNixSettingsActivity), less those switched off. */
    override fun showTabSettings(tabSettings: SoldaNixOrderSettings) = showTabs(tabSettings.data?.tabs.orEmpty())

    /** The processing status of the YouTube video that the screen was opened with. */
    override fun showResourceStatus(model: ResourceStatusResponseModel) {
        model.message?.let { showToastMessage(it) }
    }

    /** A failed tab settings call leaves the tabs in the screen's own order. */
    override fun onError(message: String) {
        super.onError(message)
        // If the batch itself never loaded, showTabs returns early and no tabs appear; once tabs
        // exist, later errors change nothing.
        showTabs(emptyList())
    }

    override fun showErrorCode(code: Int) {
        super.showErrorCode(code)
        showTabs(emptyList())
    }

    private fun showTabs(order: List<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel>) {
        // No batch yet: nothing to show.
        val batchList = batch ?: return
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // Tabs are built once; a later settings or error callback finds the adapter set and stops
        // here.
        if (viewPager.adapter != null) return
        // Tabs are first collected in the screen's own order, then copied into a second adapter in
        // the settings' order.
        val tabs = TabFragmentAdapter(supportFragmentManager)
        addTabs(tabs, batchList)
        // Index of the setting whose label matches the title, ignoring case; -1 when none does.
        fun setting(title: String) = order.indexOfFirst { it.label.equals(title, ignoreCase = true) }
        val adapter = TabFragmentAdapter(supportFragmentManager)
        // A tab is dropped only when its setting has isActive 0; a tab with no matching setting
        // stays.
        tabs.titles.indices.filter { order.getOrNull(setting(tabs.titles[it]))?.isActive != 0 }
            .sortedBy { setting(tabs.titles[it]).let { i -> if (i < 0) order.size else i } }
            .forEach { adapter.addFragmentWithTitle(tabs.fragments[it], tabs.titles[it]) }
        viewPager.adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
        // Asked only after the tabs are up, and only once, since any later showTabs call returns
        // early.
        intent.getStringExtra(PARAM_YOUTUBE_KEY)?.let { presenter.loadResourceStatus(it, batchCode.orEmpty()) }
    }

    override fun onDownloadNotice(noticeHistory: NoticeHistoryItem) {
        // Only the first attachment opens, in whichever app handles its URL; a notice without
        // attachments does nothing.
        noticeHistory.attachments.firstOrNull()?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }
    }

    override fun onScrollChanged(show: Boolean) {}

    override val isBatchAccessible = true

    override fun onAddStudentsClick() = onAddStudents()

    override fun setAddButtonVisible(isVisible: Boolean) {}

    override val isViewVisible = true

    companion object {
        /** A YouTube video whose processing status the screen shows once the batch is open. */
        const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
    }
}
