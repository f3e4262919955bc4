/*
 * Shows one tab's list of server-described cards in a RecyclerView. The factory methods pack the
 * tab settings into arguments, and onAttach reads them back. initViews then builds the adapter,
 * wires swipe-to-refresh and an RxBus subscription, and asks for cards. showWelleNia fills
 * welleNiaModels. When a card is reported through onCardRemoved, its type decides whether its
 * renderedData is parsed locally or a presenter request is made, and each show... callback writes
 * the result at that position and posts a row redraw. A coroutine timer, a sorted set of target
 * times, pendingRefresh and cardsToRefresh handle later redraws and deferred reloads.
 */
package app.wellenia

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardData
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModelNew
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import co.valmera.app.data.model.tabs.CallHelpModel
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.custom.CustomLinearLayoutManager
import co.valmera.app.utils.AppConstants.CardEventName
import co.valmera.app.utils.AppConstants.YesNo
import co.valmera.app.utils.ViewUtils
import app.analytics.AnalyticsEventType
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.di.payment.isNoInt
import app.di.payment.isNotEmpty
import app.di.payment.isNotInvalidInt
import app.di.payment.isYesInt
import app.events.ActionRefreshEvent
import app.events.PendingRefreshEvent
import app.events.ProfileRefreshEvent
import app.events.RefreshEvent
import app.events.ScreenEvent
import app.network.api.ApiDelegate
import app.ui.base.BasePermissionFragment
import app.ui.subject.CategoriesBottomSheet
import app.ui.subject.SubjectBottomSheet
import com.google.gson.Gson
import home.viewmodel.CallHelpBottomSheet
import home.viewmodel.CallHelpBottomSheet.CallHelpListener
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dynamic_cards.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet

class WelleNiaFragment : BasePermissionFragment(), WelleNiaView, CallHelpListener, WelleNiaNavigator, RefreshListener {

    /**
     * Holds the RxBus subscription added in initViews. It is disposed only in onDestroy, so it
     * stays active while the view is destroyed and recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Filled by injection in setupView during onCreateView. isPresenterAttached tests whether this
     * lateinit has been assigned, and most entry points return early when it has not.
     */
    @Inject
    lateinit var presenter: CardActionView<WelleNiaView>

    /**
     * The host context when it implements DeeplinkCallbacks, otherwise null. It receives swapped
     * deeplinks and an onClosed call when a pending refresh is consumed in onResume.
     */
    private var listener: DeeplinkCallbacks? = null
    /**
     * Query that identifies this tab's card list. refreshCards and the request branch of
     * fetchCards do nothing when it is null.
     */
    private var tabQuery: String? = null
    private var fixedModel: FixedModel? = null
    /**
     * Compared with YesNo.YES.value in initViews to decide whether the search bar is visible.
     */
    private var showSearch: Int = YesNo.NO.value
    /**
     * Sent as paramTwo of the store-listing deeplink built by the search overlay button. It is
     * null for fragments created through newInstance, which writes no TAB_CATEGORY_ID.
     */
    private var tabCategoryId: String? = null
    /**
     * Created in initViews. postItemChanged, onCardLoaded and showWelleNia all use it, so none of
     * them may run before initViews.
     */
    private lateinit var welleNiaAdapter: WelleNiaAdapter
    private var categoriesSheet: CategoriesBottomSheet? = null
    private var subCategoriesSheet: SubjectBottomSheet? = null
    /**
     * Cards of the current list, indexed by adapter position. Every show... callback,
     * showFetchFailedDefaults and onCardRemoved index it directly, so any position passed in must
     * be valid for the list currently shown.
     */
    private var welleNiaModels = arrayListOf<WelleNiaModel>()
    /**
     * Set by a PendingRefreshEvent on the bus and consumed once in onResume, so the reload it asks
     * for waits until the fragment is resumed.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Screen identifier from the arguments. It is sent as the ScreenEvent payload, compared with
     * incoming ScreenEvent names, and checked against SCREEN_HOME in onResume.
     */
    private var viewTag: String? = ""
    /**
     * Position of the most recent MYSCHEDULE_CARD seen by onCardRemoved. The periodic timer
     * redraws this row, and it stays -1 until such a card is reported.
     */
    private var pendingPosition: Int = -1
    /**
     * Common-data cards whose refreshFlag is yes, with at most one entry per type name (compared
     * ignoring case). When it is non-empty, onResume reloads only these cards instead of the whole
     * tab.
     */
    private var cardsToRefresh: ArrayList<WelleNiaModel> = arrayListOf()
    /**
     * Job of the periodic schedule timer. It is null until onDataLoaded runs and again after
     * clearCards; onPause cancels it but leaves it non-null.
     */
    private var refreshJob: Job? = null
    /**
     * Set from fromRenderedData in showWelleNia. When it is true, a card that carries non-empty
     * renderedData is parsed locally instead of requested through the presenter.
     */
    private var renderedDataEnabled: Boolean = false
    /**
     * Target times in milliseconds, kept in ascending order by the TreeSet. The timer reads it on
     * Dispatchers.Default while startCountdown writes it, so both sides lock on the set itself.
     */
    private val timeStamps = TreeSet<Long>()
    /**
     * Cleared when openDeeplinkWithFlag starts a sub-category request and set again by showRetry.
     * Further deeplink taps in between are ignored.
     */
    private var deeplinkEnabled: Boolean = true

    init {
        ArrayList<Any>()
    }

    companion object {

        /**
         * Lives in the companion, so every instance shares it. Each factory call overwrites it
         * with the view tag of the fragment it creates.
         */
        var lastViewTag: String? = ""

        /**
         * Builds a fragment with all six arguments. onAttach reads them back under the same string
         * keys, so a key renamed here must be renamed there as well.
         */
        fun newInstanceWithShowSearch(
            query: String?,
            fixedModel: FixedModel?,
            showSearch: Int,
            tabCategoryId: String?,
            refresh: Boolean,
            viewTag: String?,
        ): WelleNiaFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", query)
            args.putParcelable("FIXED_MODEL", fixedModel)
            args.putInt("SHOW_SEARCH", showSearch)
            args.putString("TAB_CATEGORY_ID", tabCategoryId)
            args.putBoolean("TO_REFRESH", refresh)
            args.putString("VIEW_TAG", viewTag)
            lastViewTag = viewTag

            val f = WelleNiaFragment()
            f.arguments = args
            return f
        }

        /**
         * Like newInstanceWithShowSearch but without SHOW_SEARCH and TAB_CATEGORY_ID. onAttach
         * therefore reads a null category id and the getInt default for the search flag.
         */
        fun newInstance(
            query: String?,
            fixedModel: FixedModel?,
            refresh: Boolean = false,
            viewTag: String? = "",
        ): WelleNiaFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", query)
            args.putParcelable("FIXED_MODEL", fixedModel)
            args.putBoolean("TO_REFRESH", refresh)
            args.putString("VIEW_TAG", viewTag)
            lastViewTag = viewTag

            val f = WelleNiaFragment()
            f.arguments = args
            return f
        }
    }

    /**
     * Copies the arguments into fields before onCreateView runs, so setup and the first fetch see
     * the tab settings.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabQuery = arguments?.getString("TAB_QUERY")
        tabCategoryId = arguments?.getString("TAB_CATEGORY_ID")
        // When arguments exist but the SHOW_SEARCH key is missing, Bundle.getInt returns 0. The NO
        // fallback applies only when there are no arguments at all.
        showSearch = arguments?.getInt("SHOW_SEARCH") ?: YesNo.NO.value
        fixedModel = arguments?.getParcelable<FixedModel>("FIXED_MODEL")
        // Returns the empty-string default when the key is missing, and null only when arguments
        // themselves are null.
        viewTag = arguments?.getString("VIEW_TAG", "")
        listener = context as? DeeplinkCallbacks
    }

    /**
     * Injection happens inside setupView, so presenter is unassigned before the first onCreateView
     * and the isPresenterAttached checks elsewhere guard that window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(co.april2019.ls.R.layout.fragment_dynamic_cards, container, false)
        ArrayList<Any>()
        setupView(view)
        return view
    }

    /**
     * The order matters: views are bound first, then the injector assigns presenter, and only then
     * can attachView be called on it. setParentView2 receives the inflated root as a ViewGroup,
     * which the cast requires.
     */
    private fun setupView(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        buildInjector()?.inject(this)
        presenter.attachView(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * Opens a SubjectBottomSheet for the deeplink in the child fragment manager, and keeps a
     * reference in subCategoriesSheet.
     */
    override fun handleDeeplink(deeplink: DeeplinkModel?) {
        subCategoriesSheet = SubjectBottomSheet(deeplink, vmFactory, this)
        subCategoriesSheet?.show(childFragmentManager, "SubCategoriesBottomSheet")
    }

    /**
     * Opens a CategoriesBottomSheet that also receives the extra params, and keeps a reference in
     * categoriesSheet.
     */
    override fun openDeeplinkWithParams(deeplink: DeeplinkModel?, params: HashMap<String, Any?>) {
        categoriesSheet = CategoriesBottomSheet(deeplink, vmFactory, this, params)
        categoriesSheet?.show(childFragmentManager, "CategoriesBottomSheet")
    }

    /**
     * Acts only when the presenter is attached, deeplink taps are enabled, and the deeplink has a
     * paramTwo, which is read as JSON for SubCategoryModel. The YesNo flag sent is the inverse of
     * isGoal: true sends NO, false sends YES.
     */
    override fun openDeeplinkWithFlag(deeplink: DeeplinkModel?, isGoal: Boolean) {
        if (!isPresenterAttached()) return
        if (!deeplinkEnabled) {
            return
        }
        if (deeplink != null) {
            deeplink.paramTwo?.run {
                // Taps are disabled before the request so repeats are dropped until showRetry. The
                // ScreenEvent that follows carries this viewTag, and the subscriber in initViews
                // reloads only fragments whose tag differs, unless the name is CATEGORY_CALLBACK.
                deeplinkEnabled = false
                (applicationSafe as ValmeraApplication).getRxBus().send(ScreenEvent(viewTag ?: ""))
                // Gson throws on paramTwo text that is not valid JSON for SubCategoryModel, and
                // nothing here catches it.
                presenter.openSubCategory(
                    deeplink,
                    Gson().fromJson(this, SubCategoryModel::class.java),
                    if (isGoal) YesNo.NO.value else YesNo.YES.value,
                )
                // Shows the loading overlay only when the ApiDelegate's showHomeCardsLoading flag
                // is yes.
                showLoading()
            }
        }
    }

    /**
     * Broadcasts this tab's ScreenEvent, shows the loading overlay if it is enabled, and then
     * reloads the tab through refreshCards.
     */
    override fun onRetry() {
        (applicationSafe as ValmeraApplication).getRxBus().send(ScreenEvent(viewTag ?: ""))
        showLoading()
        refreshCards()
    }

    /**
     * Reloads the tab by passing tabQuery to presenter.dismissCard. Nothing happens when tabQuery
     * is null or the presenter is not yet injected. Swipe-to-refresh, bus events, onRetry and
     * onResume all come through here.
     */
    override fun refreshCards() {
        tabQuery?.run {
            if (isPresenterAttached()) {
                presenter.dismissCard(this)
                ArrayList<Any>()
            }
        }
    }

    /**
     * Uses the response already held by the ApiDelegate when there is one, passing its withAuth
     * cards and rendered-data flag to showWelleNia. Otherwise it requests the list through
     * presenter.dismissCard. Both branches call setTouchDisabled(true), and initViews later reads
     * that flag to decide whether to fetch.
     */
    override fun fetchCards() {
        if (getCardAdapter()?.fetchCards != null) {
            hideLoading()
            setTouchDisabled(true)
            showWelleNia(getCardAdapter()?.fetchCards?.data?.withAuth?.cards, getCardAdapter()?.fetchCards?.data?.isFromRenderedData)
        } else {
            tabQuery?.run {
                if (isPresenterAttached()) {
                    presenter.dismissCard(this)
                    setTouchDisabled(true)
                }
            }
        }
    }

    /**
     * Routes the tap through DeeplinkRouter with the presenter's card count. There is no
     * attachment check here, so presenter must already be injected.
     */
    override fun onDeeplinkClick(deeplink: DeeplinkModel) {
        DeeplinkRouter.handleDeeplink(requireContext(), deeplink, presenter.cardCount)
    }

    /**
     * Forwards both deeplinks to the host; this does nothing when the host does not implement
     * DeeplinkCallbacks.
     */
    override fun onDeeplinkSwapped(first: DeeplinkModel?, second: DeeplinkModel?) {
        listener?.onDeeplinkChanged(first, second)
    }

    /**
     * True once injection has assigned the lateinit. It stays true after detachView, because the
     * field is never reset.
     */
    private fun isPresenterAttached(): Boolean {
        return this::presenter.isInitialized
    }

    /**
     * The sheet calls back into this fragment as its CallHelpListener. Nothing is shown when
     * fragmentManager is null.
     */
    fun showCallHelp(callHelpData: CallHelpModel) {
        val callHelpSheet = CallHelpBottomSheet.newInstance(callHelpData)
        callHelpSheet.setListener(this)
        fragmentManager?.let {
            callHelpSheet.show(it, "WelleNiaFragment")
        }
    }

    /**
     * Wires the screen in a set order. The adapter is created and attached before any fetch
     * because fetchCards can reach showWelleNia directly, which writes into welleNiaAdapter.
     */
    @SuppressLint("CheckResult")
    override fun initViews(view: View) {
        // Only YES shows the search bar. The text field is disabled and the overlay button stays
        // visible, so taps on the search area go to the overlay button.
        searchView.visibility = if (showSearch == YesNo.YES.value) View.VISIBLE else View.GONE
        searchOverlayButton.visibility = View.VISIBLE
        view_empty_margin.visibility = View.GONE
        et_search.isEnabled = false
        // The overlay button builds a SCREEN_STORE_LISTING deeplink carrying the tab's category id
        // and a PARAM_SEARCH click source. The deeplink is routed only while the fragment has a
        // context.
        searchOverlayButton.setOnClickListener {
            val deeplink = DeeplinkModel()
            deeplink.screen = "SCREEN_STORE_LISTING"
            deeplink.paramTwo = tabCategoryId
            deeplink.clickSource = "PARAM_SEARCH"
            context?.run {
                DeeplinkRouter.handleDeeplink(this, deeplink, null)
            }
        }
        // The footer is bound only when a FixedModel was passed in; otherwise ll_footer keeps
        // whatever the layout gives it.
        fixedModel?.run { bindFooter(this) }
        recyclerView.layoutManager = CustomLinearLayoutManager(requireActivity())
        welleNiaAdapter = WelleNiaAdapter(requireContext(), arrayListOf(), viewTag, this)
        recyclerView.adapter = welleNiaAdapter
        // Allows swipe-to-refresh only when the first attached child's top is at or below the
        // list's top edge. A top of -40 disables it and a top of 0 enables it; an empty list
        // counts as 0, so it stays enabled.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                swipe_refresh_layout.isEnabled = topRowVerticalPosition >= 0
            }
        })
        swipe_refresh_layout.setOnRefreshListener { refreshCards() }

        // fetchCards calls setTouchDisabled(true), so a recreated view skips this first fetch and
        // fetches only when the TO_REFRESH argument is true. On a first view with TO_REFRESH true,
        // both checks pass.
        if (!isTouchDisabled()) {
            fetchCards()
        }
        if (arguments?.getBoolean("TO_REFRESH", false) == true)
            fetchCards()

        // Turns bus events into reloads of this tab. PendingRefreshEvent only sets a flag that
        // onResume consumes. An error is logged, and under RxJava rules it also ends this
        // subscription.
        disposables.add(
            (requireActivity().application as ValmeraApplication).getRxBus().toObservable()
                .subscribe({
                    when (it) {
                        is RefreshEvent -> {
                            refreshCards()
                        }

                        is ActionRefreshEvent -> {
                            refreshCards()
                        }

                        is ProfileRefreshEvent -> {
                            refreshCards()
                        }

                        is ScreenEvent -> {
                            // Events named after OnlineBatchDetailActivity are ignored. If the
                            // name equals viewTag (ignoring case), the tab reloads only when that
                            // name is CATEGORY_CALLBACK; any other name reloads it. For example,
                            // with viewTag SCREEN_HOME, an event named SCREEN_HOME does nothing
                            // and one named SCREEN_STORE reloads. A null viewTag never matches, so
                            // every named event reloads.
                            if (it.screenName.equals(OnlineBatchDetailActivity::class.java.name, true).not()) {
                                if (viewTag.equals(it.screenName, true)) {
                                    if (it.screenName.equals("CATEGORY_CALLBACK", true))
                                        refreshCards()
                                } else
                                    refreshCards()
                            }
                        }

                        is PendingRefreshEvent -> {
                            // Deferred rather than acted on, so the reload waits for onResume.
                            pendingRefresh = true
                        }
                    }
                }, {
                    ErrorLogger.w(Exception(it.message))
                }))
    }

    /**
     * Marks the card as finished loading with an error. newPosition falls back to position when
     * null. apply changes the stored model in place, run stores that same object back, and the
     * redraw is posted to the list.
     */
    override fun showFetchFailedDefaults(position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            isLoading = false
            hasError = true
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    /**
     * Resolves the content of the card at position. oldPosition is recorded first so
     * refreshPendingCards can reload the card into the same row. The card type is matched against
     * CardEventName values, and types that match no branch are left untouched.
     */
    override fun onCardRemoved(position: Int) {
        if (!isPresenterAttached()) return
        welleNiaModels[position].oldPosition = position
        welleNiaModels[position].run {
            // In each branch, a card with rendered data enabled and non-empty renderedData is
            // parsed into that type's model and passed to its show... method. Otherwise the listed
            // presenter method is called with the card's query, position and cacheKey.
            when (CardEventName.getInstance(type?.name).value) {
                CardEventName.LISTING_WITHOUT_FILTER_SORT.value -> {
                    // Gson throws on renderedData that does not parse as the branch's model, and
                    // no branch catches it. Every local branch passes -1, which is not null, so
                    // the stored newPosition becomes -1 rather than position.
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, ListingWithoutFilterModel::class.java).run {
                            showListingCard(this, position, -1)
                        }
                    } else {
                        presenter.openChatCard(query, position, cacheKey)
                    }
                }

                CardEventName.CONTINUE.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, ContinueLearningModel::class.java).run {
                            showContinueLearningCard(this, position, -1)
                        }
                    } else {
                        presenter.openShareCard(query, position, cacheKey)
                    }
                }

                // SHARE, SHARE_APP_NEW(_V2) and SIMPLE_CTA_HEADING all parse ShareCardModel. They
                // go to different show methods, each of which stores the data in the same way.
                CardEventName.SHARE.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, ShareCardModel::class.java).run {
                            showShareCardTop(this, position, -1)
                        }
                    } else {
                        presenter.openLessonCard(query, position, cacheKey)
                    }
                }

                CardEventName.TEXT_LIST.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, TextListModel::class.java).run {
                            showTextListCard(this, position, -1)
                        }
                    } else {
                        presenter.openSupportCard(query, position, cacheKey)
                    }
                }

                CardEventName.ONBOARDING_PROGESS.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, OnboardingModel::class.java).run {
                            showOnboardingCard(this, position, -1)
                        }
                    } else {
                        presenter.openReportCard(query, position, cacheKey)
                    }
                }

                // Both carousel types share one model and one presenter call.
                CardEventName.CONTENT_CAROUSEL.value, CardEventName.BANNER_CAROUSEL.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, ContentCarouselModel::class.java).run {
                            showContentCarouselCard(this, position, -1)
                        }
                    } else {
                        presenter.openScheduleCard(query, position, cacheKey)
                    }
                }

                CardEventName.CAROUSEL_EVENTS.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CarouselEventsModel::class.java).run {
                            showCarouselEventsCard(this, position, -1)
                        }
                    } else {
                        presenter.openAudioCard(query, position, cacheKey)
                    }
                }

                // Both action carousel versions share ActionCarouselModel.
                CardEventName.ACTION_CAROUSEL_V2.value, CardEventName.ACTION_CAROUSEL.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, ActionCarouselModel::class.java).run {
                            showActionCarouselCard(this, position, -1)
                        }
                    } else {
                        presenter.openCourseCard(query, position, cacheKey)
                    }
                }

                CardEventName.COURSE_LISTING_FILTER_SORT_1.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CourseListingCardModel::class.java).run {
                            showCourseListingCard(this, position, -1)
                        }
                    } else {
                        presenter.openOfferCard(query, position, cacheKey)
                    }
                }

                CardEventName.FIXED.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, FixedModel::class.java).run {
                            showFixedCard(this, position, -1)
                        }
                    } else {
                        presenter.openFeedCard(query, position, cacheKey)
                    }
                }

                CardEventName.LIVE.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, LiveClassesModel::class.java).run {
                            showLiveClassesCard(this, position, -1)
                        }
                    } else {
                        presenter.openGameCard(query, position, cacheKey)
                    }
                }

                // All three text-carousel variants share CarouselCardsWithTextModel and
                // openCarouselCard.
                CardEventName.CAROUSEL_CARDS_WITH_TEXT_1.value, CardEventName.CAROUSEL_CARDS_WITH_TEXT_2.value, CardEventName.CAROUSEL_CARDS_WITH_TEXT_3.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CarouselCardsWithTextModel::class.java).run {
                            showCarouselWithText(this, position, -1)
                        }
                    } else {
                        presenter.openCarouselCard(query, position, cacheKey)
                    }
                }

                CardEventName.FOCUS_CONTENT.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, FocusContentModel::class.java).run {
                            showFocusContentCard(this, position, -1)
                        }
                    } else {
                        presenter.openPollCard(query, position, cacheKey)
                    }
                }

                CardEventName.PAYMENT_CAROUSEL_CARDS.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, PaymentCarouselCardModel::class.java).run {
                            showPaymentCarouselCard(this, position, -1)
                        }
                    } else {
                        presenter.openImageCard(query, position, cacheKey)
                    }
                }

                // All three feedback variants share FeedbackModel and openWebCard.
                CardEventName.FEEDBACK_INPUT.value, CardEventName.FEEDBACK_OPTIONS.value, CardEventName.FEEDBACK_STAR.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, FeedbackModel::class.java).run {
                            showFeedbackCard(this, position, -1)
                        }
                    } else {
                        presenter.openWebCard(query, position, cacheKey)
                    }
                }

                CardEventName.STAGGERED_TEXT.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, StaggeredTextModel::class.java).run {
                            showStaggeredTextCard(this, position, -1)
                        }
                    } else {
                        presenter.openTestCard(query, position, cacheKey)
                    }
                }

                CardEventName.INFO_1.value, CardEventName.INFO_2.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, InfoTwoModel::class.java).run {
                            showInfoTwoCard(this, position, -1)
                        }
                    } else {
                        presenter.openNoticeCard(query, position, cacheKey)
                    }
                }

                // This type and IMAGE_CAROUSEL_TITLE_TAG below parse the same model and make the
                // same presenter call.
                CardEventName.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CarouselFeaturedCardModel::class.java).run {
                            showCarouselFeaturedCard(this, position, -1)
                        }
                    } else {
                        presenter.openHelpCard(query, position, cacheKey)
                    }
                }

                CardEventName.IMAGE_CAROUSEL_TITLE_TAG.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CarouselFeaturedCardModel::class.java).run {
                            showCarouselFeaturedCard(this, position, -1)
                        }
                    } else {
                        presenter.openHelpCard(query, position, cacheKey)
                    }
                }

                CardEventName.STATS.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, StatsCardModel::class.java).run {
                            showStatsCard(this, position, -1)
                        }
                    } else {
                        presenter.openBannerCard(query, position, cacheKey)
                    }
                }

                CardEventName.EMPTY_RESOURCE.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CardResponseModel::class.java).run {
                            showCardResponse(this, position, -1)
                        }
                    } else {
                        presenter.openPaymentCard(query, position, cacheKey)
                    }
                }

                CardEventName.WEB_VIEW.value, CardEventName.WEBVIEW_V2.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, WebViewModel::class.java).run {
                            showWebViewCard(this, position, -1)
                        }
                    } else {
                        presenter.openSurveyCard(query, position, cacheKey)
                    }
                }

                CardEventName.EZ_CREDIT.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, EzCredCardModel::class.java).run {
                            showEzCredCard(this, position, -1)
                        }
                    } else {
                        presenter.openFormCard(query, position, cacheKey)
                    }
                }

                CardEventName.JW_INLINE_LIST.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, InlineVideoModel::class.java).run {
                            showInlineVideoCard(this, position, -1)
                        }
                    } else {
                        presenter.openStatsCard(query, position, cacheKey)
                    }
                }

                CardEventName.GAMES_LISTING.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, GamesModel::class.java).run {
                            showGamesCard(this, position, -1)
                        }
                    } else {
                        presenter.openReplayCard(query, position, cacheKey)
                    }
                }

                CardEventName.SHARE_APP_NEW.value, CardEventName.SHARE_APP_NEW_V2.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, ShareCardModel::class.java).run {
                            showShareCardBottom(this, position, -1)
                        }
                    } else {
                        presenter.openListCard(query, position, cacheKey)
                    }
                }

                CardEventName.SIMPLE_CTA_HEADING.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, ShareCardModel::class.java).run {
                            showShareCard(this, position, -1)
                        }
                    } else {
                        presenter.openQuizCard(query, position, cacheKey)
                    }
                }

                CardEventName.LISTING_VIDEOS.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, KycVideoModel::class.java).run {
                            showKycVideoCard(this, position, -1)
                        }
                    } else {
                        presenter.openBadgeCard(query, position, cacheKey)
                    }
                }

                CardEventName.FEEDBACK_CONTENT_RATING.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CourseFeedbackModel::class.java).run {
                            showCourseFeedbackCard(this, position, -1)
                        }
                    } else {
                        presenter.openLinkCard(query, position, cacheKey)
                    }
                }

                // These ten types share DynamicCardCommonDataModel and the generic
                // openDeeplinkCard, which also receives the type string from CardEventName.
                CardEventName.COURSE_IMAGE_CAROUSEL_V2.value,
                CardEventName.CAROUSEL_CATEGORIES_CARD.value,
                CardEventName.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value,
                CardEventName.BUY_NOW_PAYMENT_CARD.value,
                CardEventName.MY_DOWNLOADS.value,
                CardEventName.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT.value,
                CardEventName.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2.value,
                CardEventName.CONTENT_LISTING.value,
                CardEventName.PURCHASE_COURSE_DESIGN_CARD_NEW.value,
                CardEventName.CAROUSEL_PURCHASE_CARD_V2.value
                -> {
                    // A card whose refreshFlag is yes is queued for refreshPendingCards. A card
                    // whose type name is already queued (ignoring case) is not added, so each type
                    // appears once.
                    if (refreshFlag?.toInt().isYesInt()) {
                        if (!containsPendingCardType(type?.name))
                            cardsToRefresh.add(welleNiaModels[position])
                    }

                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, DynamicCardCommonDataModel::class.java).run {
                            showCommonDataCard(this, position, -1)
                        }
                    } else {
                        presenter.openDeeplinkCard(CardEventName.getInstance(type?.name).type, query, position, cacheKey)
                    }
                }

                // The three stats-tile layouts share StatsTilesData and openEventCard.
                // refreshPendingCards also knows how to reload them.
                CardEventName.STATS_TILES_CARD.value, CardEventName.STATS_TILES_CARD_V2.value, CardEventName.STATS_TILES_HORIZONTAL.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, StatsTilesData::class.java).run {
                            showStatsTilesCard(this, position, -1)
                        }
                    } else {
                        presenter.openEventCard(query, position, cacheKey)
                    }
                }

                CardEventName.PURCHASE_COURSE_DESIGN_CARD.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, PurchaseCourseDataModel::class.java).run {
                            showPurchaseCourseCard(this, position, -1)
                        }
                    } else {
                        presenter.openLiveCard(query, position, cacheKey)
                    }
                }

                CardEventName.COURSE_IMAGE_CAROUSEL_NEW.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, CarouselCardNew::class.java).run {
                            showCarouselNewCard(this, position, -1)
                        }
                    } else {
                        presenter.openProfileCard(query, position, cacheKey)
                    }
                }

                // Recorded before loading so the periodic timer redraws this row. If several
                // schedule cards are reported, the last one wins.
                CardEventName.MYSCHEDULE_CARD.value -> {
                    pendingPosition = position
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, DynamicMyScheduleCardDataModel::class.java).run {
                            showMyScheduleCard(this, position, -1)
                        }
                    } else {
                        presenter.openDownloadCard(query, position, cacheKey)
                    }
                }

                CardEventName.UPCOMING_LIVE_CLASSES.value -> {
                    if (renderedDataEnabled && renderedData.isNotEmpty()) {
                        Gson().fromJson(renderedData, LiveClassesModelNew::class.java).run {
                            showLiveClassesNewCard(this, position, -1)
                        }
                    } else {
                        presenter.openVideoCard(query, position, cacheKey)
                    }
                }
            }
        }

    }

    /**
     * Null until the presenter is injected, so callers must handle a missing ApiDelegate.
     */
    override fun getCardAdapter(): ApiDelegate? {
        return if (isPresenterAttached().not()) null
        else presenter.cardAdapter
    }

    /**
     * Does the same as onCardLoadedAt. Both post the redraw to the RecyclerView rather than
     * running it immediately.
     */
    override fun onCardLoaded(position: Int) {
        recyclerView.post {
            welleNiaAdapter.notifyItemChanged(position)
        }
    }

    override fun onCardLoadedAt(position: Int) {
        postItemChanged(position)
    }

    /**
     * Restarts the schedule timer. clearCards cancels any running job, then a new job starts on
     * Dispatchers.Default with no initial delay and a 5000 ms interval.
     */
    override fun onDataLoaded() {
        clearCards()
        refreshJob = launchPeriodicTimer(
            scope = CoroutineScope(Dispatchers.Default),
            initialDelayMillis = 0L,
            intervalMillis = 5000L,
        ) {
            // On each tick, the earliest stored time that has passed is removed and one redraw of
            // pendingPosition is scheduled, so at most one time is used per tick. With times
            // {1000, 2000} and a current time of 2500, 1000 goes on this tick and 2000 on the
            // next.
            kotlin.run loop@{
                synchronized(timeStamps) {
                    timeStamps.forEach { time ->
                        if (System.currentTimeMillis() > time) {
                            launchScheduleRefresh()
                            // The labelled return exits right after the removal, so the iteration
                            // never continues over the set it just changed.
                            timeStamps.remove(time)
                            return@loop
                        }
                    }
                }
            }
        }
    }

    /**
     * Launches CoroutineTimerJob as the coroutine body in the given scope. Callers pass a fresh
     * CoroutineScope, so the returned Job is the only handle that can stop the timer.
     */
    private fun launchPeriodicTimer(
        scope: CoroutineScope,
        initialDelayMillis: Long, intervalMillis: Long,
        action: () -> Unit,
    ): Job = scope.launch(block = CoroutineTimerJob(initialDelayMillis, intervalMillis, action))

    /**
     * Cancels the timer and drops the reference; the elvis return makes this a no-op when no timer
     * exists. Stored timeStamps are kept for the next timer.
     */
    override fun clearCards() {
        refreshJob?.cancel("Cancelled All", null) ?: return
        refreshJob = null
    }

    /**
     * Adds or removes a target time only while the timer job is active. Calls made before
     * onDataLoaded, or after onPause or clearCards, are dropped. The TreeSet ignores a time it
     * already holds.
     */
    override fun startCountdown(targetTimeMillis: Long, shouldStart: Boolean) {
        if (refreshJob?.isActive == true) {
            synchronized(timeStamps) {
                if (shouldStart) {
                    timeStamps.add(targetTimeMillis)
                } else {
                    timeStamps.remove(targetTimeMillis)
                }
            }
        }
    }

    /**
     * Moves to the main dispatcher because the timer ticks on Dispatchers.Default. Each call
     * starts a separate coroutine in a new scope.
     */
    private fun launchScheduleRefresh() = CoroutineScope(Dispatchers.Main).launch {
        postItemChanged(pendingPosition)
    }

    /**
     * Each show... method follows the same pattern. It wraps the model in DynamicCardData, clears
     * isLoading, sets newPosition (falling back to position when null), stores the card back, and
     * posts a redraw of that row.
     */
    override fun showListingCard(data: ListingWithoutFilterModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showOnboardingCard(data: OnboardingModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showContinueLearningCard(model: ContinueLearningModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(model)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    /**
     * Used for SIMPLE_CTA_HEADING; its storage matches showShareCardTop and showShareCardBottom.
     */
    override fun showShareCard(data: ShareCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    /**
     * Used for SHARE cards.
     */
    override fun showShareCardTop(data: ShareCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    /**
     * Used for SHARE_APP_NEW and SHARE_APP_NEW_V2 cards.
     */
    override fun showShareCardBottom(data: ShareCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showTextListCard(data: TextListModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showContentCarouselCard(data: ContentCarouselModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showCarouselEventsCard(data: CarouselEventsModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showCardResponse(data: CardResponseModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showCarouselWithText(data: CarouselCardsWithTextModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showFocusContentCard(data: FocusContentModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showPaymentCarouselCard(data: PaymentCarouselCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showCarouselFeaturedCard(data: CarouselFeaturedCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showFeedbackCard(data: FeedbackModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showStaggeredTextCard(data: StaggeredTextModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showInfoTwoCard(data: InfoTwoModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showStatsCard(data: StatsCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showWebViewCard(data: WebViewModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showEzCredCard(data: EzCredCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showKycVideoCard(data: KycVideoModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showGamesCard(data: GamesModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showCourseFeedbackCard(data: CourseFeedbackModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showStatsTilesCard(data: StatsTilesData, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showCarouselNewCard(data: CarouselCardNew, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    /**
     * Loads one entry of the schedule card. It needs an attached presenter and a non-empty
     * cardQuery. Here position indexes yourScheduleCards, not the adapter list.
     */
    override fun updateScheduleCard(position: Int, data: YourScheduleCardsDataModel?) {
        if (!isPresenterAttached()) return
        if (data?.cardQuery.isNullOrEmpty()) return
        data?.cardQuery?.run {
            // The callback finds the first card whose data holds a DynamicMyScheduleCardDataModel
            // and sets its index. It stores the response in the entry at that index and redraws
            // that card's row. With no such card, or a null yourScheduleCards, nothing changes; a
            // non-null list must contain the index.
            presenter.loadCardItem(this) { response ->
                val targetModel = welleNiaModels.find { it.data?.data is DynamicMyScheduleCardDataModel }
                (targetModel?.data?.data as? DynamicMyScheduleCardDataModel)?.apply {
                    index = position
                    this.yourScheduleCards?.get(position)?.cardData = response
                }?.run {
                    val adapterPosition = welleNiaModels.indexOf(targetModel)
                    postItemChanged(adapterPosition)
                }
            }
        }
    }

    /**
     * Besides the usual storage, it hides the loading overlay once a common-data card has arrived.
     */
    override fun showCommonDataCard(data: DynamicCardCommonDataModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
            ll_show_loading?.visibility = View.GONE
        }
    }

    override fun showActionCarouselCard(data: ActionCarouselModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showLiveClassesNewCard(data: LiveClassesModelNew, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showCourseListingCard(data: CourseListingCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showInlineVideoCard(data: InlineVideoModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showLiveClassesCard(data: LiveClassesModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    /**
     * The model stored here is the one updateScheduleCard later searches for by type.
     */
    override fun showMyScheduleCard(data: DynamicMyScheduleCardDataModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showPurchaseCourseCard(data: PurchaseCourseDataModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    override fun showFixedCard(data: FixedModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            isLoading = false
            this.newPosition = newPosition ?: position
        }.run {
            welleNiaModels[position] = this
            postItemChanged(position)
        }
    }

    /**
     * Sends the error through the presenter with the CARD_CLICK event id and this tab's viewTag.
     */
    override fun showErrorDialog(tag: String?, dataDumping: String?) {
        presenter.openErrorDialog(AnalyticsEventType.CARD_CLICK.eventId, tag, dataDumping, viewTag, null)
    }

    /**
     * Fills the footer from the FixedModel. The image is shown only when imageUrl is non-empty,
     * and the model's colours are passed to ViewUtils with fixed fallback colour strings.
     */
    private fun bindFooter(model: FixedModel) {
        ll_footer?.visibility = View.VISIBLE
        tv_heading_text.text = model.heading
        tv_emblem?.text = model.emblem?.text
        if (!model.imageUrl.isNullOrEmpty()) {
            img_footer.visibility = View.VISIBLE
            ViewUtils.loadGlideImage(img_footer, model.imageUrl, null)
        } else
            img_footer.visibility = View.GONE
        // The !! operators throw if the layout has no tv_emblem or fixed_content view.
        ViewUtils.setTextColor(tv_emblem!!, model.emblem?.color, "#009AE0")
        ViewUtils.setCardBackgroundColor(fixed_content!!, model.bgColor, "#FFF8EC")
        // A tap routes the emblem deeplink when there is one, then records an analytics event. A
        // tracking failure is logged so the tap itself still completes.
        tv_emblem?.setOnClickListener {
            model.emblem?.deeplink?.run {
                DeeplinkRouter.handleDeeplink(requireContext(), this, null)
            }
            try {
                val attribute = hashMapOf<String, Any>()
                WebEngageCentralizedEvents.trackEvent("home_renew_now_click", attribute, requireContext())
            } catch (ex: Exception) {
                ErrorLogger.w(ex)
            }
        }
    }

    /**
     * onPause cancels refreshJob but leaves it non-null, so this check restarts the timer after
     * any pause. onDataLoaded clears the cancelled job and launches a new one.
     */
    override fun onResume() {
        super.onResume()

        if (refreshJob != null)
            onDataLoaded()

        // On the home tab, a NO cached user type together with a valid pending count resets the
        // user role to -1 and reloads. The viewTag comparison is case-sensitive, unlike the bus
        // handling.
        if (presenter.cardAdapter?.cachedUserType.isNoInt() && presenter.isInitialized() && viewTag.equals("SCREEN_HOME") && presenter.cardAdapter?.getPendingCount().isNotInvalidInt()) {
            presenter.cardAdapter?.setUserRole(-1)
            refreshCards()
        }
        // Consumes the deferred refresh and tells the host it closed. With no queued cards, the
        // list scrolls to the top and the whole tab reloads; otherwise only the queued cards
        // reload.
        if (pendingRefresh) {
            pendingRefresh = false
            listener?.onClosed()
            // Any exception from the reload is printed and does not leave onResume.
            try {
                if (cardsToRefresh.isEmpty()) {
                    recyclerView.scrollToPosition(0)
                    refreshCards()
                } else {
                    refreshPendingCards()
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the timer without clearing refreshJob, which onResume relies on to know a timer
        // must be restarted.
        refreshJob?.cancel("Cancel onPause", null)
    }

    /**
     * Stops the timer and detaches the presenter before the view is destroyed. The bus
     * subscription lives on until onDestroy.
     */
    override fun onDestroyView() {
        clearCards()
        if (isPresenterAttached()) {
            presenter.detachView()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun showNoInternet() {
        // Shows the refresh spinner; hideLoading is what turns it off.
        swipe_refresh_layout.isRefreshing = true
    }

    override fun showRetry() {
        // Re-enables the deeplink taps that openDeeplinkWithFlag disabled.
        deeplinkEnabled = true
    }

    override fun hideLoading() {
        swipe_refresh_layout.isRefreshing = false
    }

    private fun postItemChanged(position: Int) {
        // View.post runs the notify on the UI thread after the current frame work. This is how
        // timer ticks and presenter callbacks reach the adapter.
        recyclerView.post {
            welleNiaAdapter.notifyItemChanged(position)
        }
    }

    fun showLoading() {
        // The overlay appears only when the ApiDelegate's showHomeCardsLoading flag is yes.
        // showCommonDataCard hides it again.
        if (getCardAdapter()?.showHomeCardsLoading.isYesInt()) {
            ll_show_loading?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Replaces the whole card list. The ApiDelegate's cachedCards and the local list are cleared
     * first.
     */
    override fun showWelleNia(list: ArrayList<WelleNiaModel>?, fromRenderedData: Int?) {
        if (!isPresenterAttached()) return
        getCardAdapter()?.cachedCards = null
        welleNiaModels.clear()

        // The first SAFETY_NET_CARD is handed to presenter.openTextCard and removed from the
        // caller's list before display, so it never gets a row.
        list?.firstOrNull { CardEventName.SAFETY_NET_CARD.type == it.type?.name }?.run {
            presenter.openTextCard(query, cacheKey)
            list.remove(this)
        }

        // With a null list the screen stays empty and the rendered-data flag keeps its old value.
        // Otherwise the adapter gets the new list and its view cache is sized to the card count,
        // so every row can stay built.
        list?.run {
            renderedDataEnabled = fromRenderedData.isYesInt()
            welleNiaModels.addAll(list)
            welleNiaAdapter.clearItems()
            welleNiaAdapter.setItems(welleNiaModels)
            welleNiaAdapter.setListener(this@WelleNiaFragment)
            welleNiaAdapter.setCardCount(presenter.cardCount)
            recyclerView.setItemViewCacheSize(this.size)
        }
    }

    /**
     * Reloads each queued card into the row recorded in its oldPosition. Stats-tile types go
     * through openEventCard, the ten common-data types through openDeeplinkCard with their type
     * string, and any other type is skipped.
     */
    private fun refreshPendingCards() {
        if (isPresenterAttached().not()) return
        for (cardModel in cardsToRefresh) {
            when (CardEventName.getInstance(cardModel.type?.name).value) {
                CardEventName.STATS_TILES_CARD.value, CardEventName.STATS_TILES_CARD_V2.value, CardEventName.STATS_TILES_HORIZONTAL.value -> {
                    presenter.openEventCard(cardModel.query, cardModel.oldPosition, cardModel.cacheKey)
                }

                else -> {
                    if (CardEventName.COURSE_IMAGE_CAROUSEL_V2.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.CAROUSEL_CATEGORIES_CARD.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.BUY_NOW_PAYMENT_CARD.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.MY_DOWNLOADS.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.CONTENT_LISTING.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.PURCHASE_COURSE_DESIGN_CARD_NEW.value == CardEventName.getInstance(cardModel.type?.name).value
                        || CardEventName.CAROUSEL_PURCHASE_CARD_V2.value == CardEventName.getInstance(cardModel.type?.name).value
                    ) {
                        presenter.openDeeplinkCard(CardEventName.getInstance(cardModel.type?.name).type, cardModel.query, cardModel.oldPosition, cardModel.cacheKey)
                    }
                }
            }
        }
    }

    /**
     * Compares type names ignoring case. A null name matches a queued card whose type name is also
     * null.
     */
    private fun containsPendingCardType(name: String?): Boolean {
        return cardsToRefresh.any { cardModel -> (cardModel.type?.name.equals(name, true)) }
    }

}
