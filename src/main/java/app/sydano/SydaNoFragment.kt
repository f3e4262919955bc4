/*
 * Shows store tabs as pages of a ViewPager, each page a WelleNiaFragment built from one
 * SydaNoTabsModel. loadData passes the TAB_QUERY argument to the presenter's fetchTabs. The
 * presenter answers with showTabs, while openNextScreen fills the error layout with a message
 * chosen from errorState. Pages load lazily: the first page loads when the tabs are built and the
 * others when TabChangeListener sees them selected, with isTouchDisabled guarding against repeat
 * loads. The presenter is attached in setupViews and detached in onDestroyView.
 */
package app.sydano

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.analytics.events.WebEngageCentralizedEvents
import app.di.payment.toVisibility
import app.wellenia.WelleNiaFragment
import app.ui.base.BasePermissionFragment
import app.ui.pager.TabFragmentAdapter
import butterknife.ButterKnife
import co.valmera.app.R
import co.valmera.app.data.model.sydaNo.SydaNoTabsModel
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import javax.inject.Inject

class SydaNoFragment : BasePermissionFragment(), SydaNoView{

    @Inject
    lateinit var presenter: SydaNoPresenter<SydaNoView>

    companion object{
        private const val TAB_QUERY="TAB_QUERY"
        private const val PARAM_TAB_ID="PARAM_TAB_ID"
        private const val TO_REFRESH="TO_REFRESH"
        // Shared by every instance; each showTabs call overwrites it with the PARAM_TAB_ID
        // argument, which is null when the fragment came from newRefreshInstance.
        var selectedTabId : String? = null

        fun newInstance(tabQuery : String?, tabCategoryId : String?, toRefresh: Boolean): SydaNoFragment?{
            val args = Bundle()
            args.putString(TAB_QUERY,tabQuery)
            args.putString(PARAM_TAB_ID,tabCategoryId)
            args.putBoolean(TO_REFRESH,toRefresh)
            val fragment = SydaNoFragment()
            fragment.arguments = args
            return fragment
        }

        // Same as newInstance but leaves PARAM_TAB_ID unset, so showTabs sets selectedTabId to
        // null.
        fun newRefreshInstance(tabQuery : String?, toRefresh: Boolean): SydaNoFragment?{
            val args = Bundle()
            args.putString(TAB_QUERY,tabQuery)
            args.putBoolean(TO_REFRESH,toRefresh)
            val fragment = SydaNoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dynamic_store, container, false)
        setupViews(view)
        return view
    }

    /**
     * Binds views, injects the presenter and attaches this view; the presenter field cannot be
     * used until inject has run.
     */
    private fun setupViews(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        buildInjector()?.inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    override fun openNextScreen(bundle: Bundle?, apiTag: String, errorState: String?) {
        val pair: Pair<String, String>
        val drawable : Int

        // Connectivity is checked first. When isFormValid() is false, the connection texts win
        // whatever errorState says, so UPDATE_MODE with isFormValid() false still shows
        // connection_problem. A null or unknown errorState falls through to the generic message.
        when{
            !isFormValid() -> {
                pair = Pair(
                    getString(R.string.connection_problem),
                    getString(R.string.looks_like_your_internet_connection_is_down)
                )
                drawable = R.drawable.ic_connection_error

            }
            errorState == AppConstants.ErrorState.UPDATE_MODE.value -> {
                pair = Pair(
                    getString(R.string.update_mode_on),
                    getString(R.string.we_are_currently_working_to_make_your_app_bigger_and_better),
                )
                drawable = R.drawable.ic_update_mode
            }
            errorState == AppConstants.ErrorState.INTERRUPTION.value -> {
                pair = Pair(
                    getString(R.string.pardon_the_interruption),
                    getString(R.string.your_app_is_under_repair_rest_assured_our_team_is_working)
                )
                drawable = R.drawable.ic_pardon_interruption
            }
            else -> {
                pair = Pair(
                    getString(R.string.something_went_wrong_exclamation),
                    getString(R.string.sorry_this_page_cannot_be_loaded_properly)
                )
                drawable = R.drawable.ic_no_connection
            }
        }

        // The offline button's visibility follows presenter.isInitialized(), and the error layout
        // is then shown with the chosen image and texts.
        view?.findViewById<TextView>(R.id.button_offline)?.visibility = presenter.isInitialized().toVisibility()
        view?.findViewById<View>(R.id.layout_error_new)?.isVisible = true
        view?.findViewById<ImageView>(R.id.iv_error_state)?.setImageResource(drawable)
        view?.findViewById<TextView>(R.id.tv_title)?.text = pair.first
        view?.findViewById<TextView>(R.id.tv_description)?.text = pair.second

        // Retry hides the retry layout and hands the same bundle and apiTag back to the presenter,
        // so the failed request can be repeated with its original data.
        view?.findViewById<TextView>(R.id.button_retry)?.setOnClickListener {
            view?.findViewById<LinearLayout>(R.id.ll_retry_layout_new)?.isVisible = false
            presenter.navigateToScreen(bundle, apiTag)
        }

        view?.findViewById<TextView>(R.id.button_offline)?.setOnClickListener {
            startActivity(Intent(requireContext(), OfflineDownloadActivity::class.java))
        }
    }

    override fun loadData() {
        // Nothing happens without a TAB_QUERY argument. Once the fetch starts, the touch-disabled
        // flag is set; initViews and the tab listeners check this flag before loading again.
        arguments?.getString(TAB_QUERY)?.let { presenter.fetchTabs(it); setTouchDisabled(true) }
    }

    override fun showTabs(list: ArrayList<SydaNoTabsModel>?) {
        // A null list leaves the current tabs and pages untouched.
        list ?: return
        // Old child pages are removed, each in its own commit, before the adapter is rebuilt.
        childFragmentManager.fragments.forEach { childFragmentManager.beginTransaction().remove(it).commit() }
        val adapter = TabFragmentAdapter(childFragmentManager)
        selectedTabId = arguments?.getString(PARAM_TAB_ID)
        // The tab strip is hidden for zero or one tab.
        requireView().findViewById<TabLayout>(R.id.tabs).isVisible = list.size > 1
        for (it in list) {
            // An existing WelleNiaFragment found for this pager position is reused; otherwise a
            // new one is made, with showSearch passed as 1 or 0.
            adapter.addFragmentWithTitle(
                TabFragmentAdapter.findFragment((childFragmentManager), requireView().findViewById<ViewPager>(R.id.viewPager).id, adapter.indexOfTitle(it.name?.lowercase(Locale.getDefault()))) as? WelleNiaFragment
                    ?: WelleNiaFragment.newInstanceWithShowSearch(it.query, null, if(it.showSearch) 1 else 0, it.tabCategoryId, false, "SCREEN_STORE"),
                it.name)
        }
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        // The limit equals the tab count, so every page stays alive once created.
        viewPager.offscreenPageLimit = list.size
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(TabChangeListener(adapter, this))
        // Setting the adapter fires no onPageSelected for page 0, so page 0 is loaded here unless
        // its touch-disabled flag is set.
        if (adapter.count > 0) {
            (adapter.getItem(0) as? BasePermissionFragment)?.run {
                if(!isTouchDisabled()) loadData()
            }
        }
        // Selects the tab whose tabCategoryId equals selectedTabId, and if several match, the last
        // one wins. For example, with tabs A, B and C and selectedTabId equal to B's id,
        // currentItem becomes 1 and the listener loads B.
        list.forEachIndexed { index, item ->
            if (item.tabCategoryId.equals(selectedTabId)){
                viewPager.currentItem = index
            }
        }
    }

    override fun onDestroyView() {
        // Detached before super, so the presenter stops addressing this view.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // A store back-press event is sent each time the fragment detaches.
        val params = HashMap<String, Any>()
        params["screen_name"] = "store"
        WebEngageCentralizedEvents.trackEvent("store_screen_backpress", params, requireContext())
    }


    override fun initViews(view: View) {
        // Loads when permissions were requested or the fragment is visible, unless an earlier load
        // set the touch-disabled flag. A true TO_REFRESH argument loads again regardless of that
        // flag.
        if((permissionsRequested || isVisible) && !isTouchDisabled()) loadData()
        if (arguments?.getBoolean(TO_REFRESH,false) == true) loadData()
    }

    /**
     * Loads each page when it is selected, unless its touch-disabled flag is set, and logs a click
     * event for the tab titled exactly "Content Market".
     */
    class TabChangeListener(private val adapter: TabFragmentAdapter, private val host: SydaNoFragment) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            (adapter.getItem(position) as? BasePermissionFragment)?.run {
                if(!isTouchDisabled()) loadData()
            }
            // The title match is exact and case-sensitive.
            if (adapter.getPageTitle(position) == "Content Market"){
                val params = HashMap<String, Any>()
                params["screen_name"] = "store"
                WebEngageCentralizedEvents.trackEvent("content_market_click", params, host.requireContext())
            }
        }
    }
}
