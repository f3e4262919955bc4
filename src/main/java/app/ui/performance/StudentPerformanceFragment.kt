/*
 * Hosts one tab of a student's performance screen and fills a ViewPager with a child
 * PerformanceSubTabFragment for each of its sub-tabs. newInstance stores the metadata as a
 * Parcelable and the Tab as Gson JSON, and loadTabs reads that JSON back to build the pager.
 * Loading is lazy: the isTouchDisabled flag blocks repeat loads, and the first loadTabs sets it.
 * Child pages load when their page is selected, or at once for the page shown first. Views are
 * found through a per-id cache that is cleared when the view is destroyed.
 */
package app.ui.performance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.di.support.PerformanceSubTabFragment
import app.ui.pager.TabFragmentAdapter
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import app.ui.base.BasePermissionFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.base.BaseFragment
import app.base.BaseFragment.ArgKeys

class StudentPerformanceFragment : BaseFragment() {

    /**
     * Maps view id to its view within the current hierarchy; onDestroyView clears it so that a
     * recreated view never gets views from a destroyed layout.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var tabAdapter: TabFragmentAdapter? = null

    companion object Factory {

        /**
         * The Tab is stored as a JSON string rather than a Parcelable, so loadTabs must decode it
         * with the same Tab class.
         */
        fun newInstance(data: MetaData?, tab: Tab) = StudentPerformanceFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ArgKeys.dataKey(), data)
                putString(ArgKeys.tabKey(), Gson().toJson(tab, Tab::class.java))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(co.april2019.ls.R.layout.fragment_student_performance, container, false)
    }

    /**
     * The page listener is attached before any tabs load, so pages selected later trigger loading
     * of their child fragments.
     */
    override fun onViewCreated(view: View) {
        (getCachedView(R.id.viewPagerPerformanceTabs) as ViewPager).addOnPageChangeListener(PageChangeListener())
        // The tabs load here only when this fragment is visible and has not yet loaded. Otherwise
        // loading waits for a later loadTabs call, such as the one a parent pager's page selection
        // makes.
        if (isVisibleToUser && !isTouchDisabled()) {
            loadTabs()
        }
    }

    override fun loadTabs() {
        // Rebuilds the Tab that newInstance saved as JSON under tabKey.
        val tab = Gson().fromJson(arguments?.getString(ArgKeys.tabKey()), Tab::class.java)
        // A fresh adapter replaces any earlier one on every call, before the null check below.
        tabAdapter = TabFragmentAdapter(childFragmentManager)

        // With no sub-tabs the method returns before the pager gets an adapter and before the
        // touch flag is set, so a later call can try again.
        val subTabs = tab.subTabs ?: return
        subTabs.forEachIndexed { index, subTab ->
            val tabIndex = index
            // Reuses a child fragment that childFragmentManager already holds for this pager id
            // and position, and creates a new one only when none is found. This avoids two
            // fragments for the same page.
            val fragment = (TabFragmentAdapter.findFragment(childFragmentManager, (getCachedView(R.id.viewPagerPerformanceTabs) as ViewPager).id, tabIndex) as PerformanceSubTabFragment?)
                    ?: PerformanceSubTabFragment.newInstance(getMetaData(), tab, subTab)

            tabAdapter?.addFragmentWithTitle(fragment, subTab.nameToShow)
        }

        (getCachedView(R.id.viewPagerPerformanceTabs) as ViewPager).apply {
            adapter = tabAdapter
            // With exactly one sub-tab the tab strip card is hidden, because one tab offers no
            // choice.
            if (subTabs.size == 1) {
                (getCachedView(R.id.cvTabContainer) as MaterialCardView).visibility = View.GONE
            }
        }
        (getCachedView(R.id.tabs) as TabLayout).setupWithViewPager(getCachedView(R.id.viewPagerPerformanceTabs) as ViewPager)

        // Marks this fragment as loaded, so the guards in onViewCreated and in a parent's page
        // listener skip it from now on.
        setTouchDisabled(true)
        // onPageSelected does not fire for the page that is shown first, so that child is loaded
        // here. It is loaded only if it has not loaded already.
        tabAdapter?.let { adapter ->
            if (adapter.getCount() > 0) {
                (adapter.getItem((getCachedView(R.id.viewPagerPerformanceTabs) as ViewPager).currentItem) as BaseFragment?)
                        ?.takeIf { !it.isTouchDisabled() }?.loadTabs()
            }
        }
    }

    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Loads the selected child lazily, and only when its isTouchDisabled() is false.
         */
        override fun onPageSelected(position: Int) {
            tabAdapter?.let { adapter ->
                (adapter.getItem(position) as BaseFragment?)
                        ?.takeIf { !it.isTouchDisabled() }?.loadTabs()
            }
        }
    }

    // Looks up a view by id once and keeps it for later calls.
    fun getCachedView(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base teardown so that no view from the destroyed
        // hierarchy is kept.
        clearViewCache()
    }
}
