/*
 * Shows the tests of one batch as a list with search, paging at the end of the list, two
 * pull-to-refresh layouts and a student scoreboard, and opens the screen that fits each test tap.
 * Test data and link results come from three LiveData streams on RennoLixViewModel and go to
 * showTestsList, showTestsWithScoreboard and openTestLink. onAttach must find a FragmentListener
 * host, and onCreateView must create binding and viewModel before the view setup in initViews
 * runs. Tests reload after each activity this fragment launches returns, after batch refresh
 * events on the application bus, and on pull-to-refresh.
 */
package rennolix

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BasePermissionFragment
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.valmera.app.utils.AppConstants.HelpVideoType
import co.valmera.app.utils.AppConstants.OnlineTestType
import co.valmera.app.utils.AppConstants.TestType
import co.valmera.app.utils.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.otpless.R
import app.binding.RennoLixBinding
import app.roadblock.ImageMessageDialog
import events.BatchCodeChangedEvent
import events.BatchRefreshEvent
import extensions.hideView
import extensions.isTrue
import extensions.isYesInt
import extensions.makeVisible
import extensions.toVisibility
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import permissions.PermissionHost
import rebus.permissionutils.PermissionEnum
import sharing.AppSharingDialog

/**
 * Gets app-bar offset changes to turn list refreshing on and off, gets test row callbacks from
 * TestsAdapter as a TestsView, and passes permission lookups on to the view model as a
 * PermissionHost.
 */
class RennoLixFragment : BasePermissionFragment(), AppBarLayout.OnOffsetChangedListener, TestsView, PermissionHost {

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RennoLixBinding
    /**
     * Comes from the fragment arguments in initViews or from setBatchModel. A
     * BatchCodeChangedEvent changes its batchCode in place. While it is null, every load, search
     * and page request is skipped.
     */
    private var batchModel: BatchBaseModel? = null
    /**
     * Lets a user who does not own the batch manage tests or students through its permission
     * flags.
     */
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Holds the application bus subscription, which onDestroy disposes.
     */
    private var disposable: Disposable? = null
    /**
     * The host activity, set in onAttach and cleared in onDestroy. It decides whether the staff
     * paths are open.
     */
    private var listener: FragmentListener? = null
    /**
     * The first help video of type ASSIGN_TEST, if the view model supplies one.
     */
    private var helpVideo: HelpVideoData? = null

    private lateinit var viewModel: RennoLixViewModel

    /**
     * Created in initViews, so the null-safe calls before that do nothing.
     */
    private var adapter: TestsAdapter? = null
    /**
     * Set on each non-blank search keystroke. The next search result that has a query reads it
     * once, scrolls to the top and clears it.
     */
    private var scrollOnUpdate = false
    /**
     * While true, showAddStudentsDialog opens the create-test screen instead of checking student
     * permission and showing the dialog.
     */
    private var hasMorePages = true
    /**
     * Set by resetSearch so that the empty-query callback its setQuery call fires skips
     * resubmitting the list and scrolling. That callback then sets it back to false.
     */
    private var searchCleared: Boolean = false

    /**
     * Needs viewModel, so this only works after onCreateView.
     */
    override fun buildPermissionRequests(vararg permissions: String): Array<PermissionEnum> = viewModel.getPermissionRequests(*permissions)

    /**
     * The staff path runs when panels may be shown and the host can create tests. It opens the
     * tutor performance screen as ongoing if canManageTests, or shows an access error otherwise,
     * and returns in both cases. Otherwise the student path runs: testDateType 2 opens student
     * performance as not ongoing, and an attempted Online or Practice test opens it as ongoing.
     * Any other tap does nothing.
     */
    override fun onTestClicked(test: TestBaseModel) {
        if (viewModel.canShowPanels()) {
            if (listener?.canCreateTest() == true) {
                if (canManageTests()) {
                    openTestPerformance(test, true)
                } else {
                    showErrorCode(co.april2019.ls.R.string.faculty_access_error)
                }
                return
            }
        }
        if (test.testDateType == 2) {
            openStudentTestPerformance(test, false)
        } else if ((test.testType == TestType.Online.value || test.testType == TestType.Practice.value)
                && test.isAttempted.isYesInt()) {
            openStudentTestPerformance(test, true)
        }
    }

    /**
     * Only Online and Practice tests react. Other test types are ignored, and non-students only
     * get a message.
     */
    override fun onTestAttemptClicked(test: TestBaseModel) {
        when (test.testType) {
            TestType.Online.value, TestType.Practice.value -> {
                if (viewModel.isStudent()) {
                    // Handle Peer Challenge deeplink if peer is enabled for organization
                    if (test.attemptDeeplink != null && test.peerEnabledForOrg.isTrue()) {
                        var url = test.attemptDeeplink?.paramOne

                        // If the session hash is null, the let returns null, so url becomes null
                        // and the web view gets no URL. A URL with two "{hash}" markers gets both
                        // replaced, because replace changes every occurrence.
                        if(url != null && url.contains("{hash}")){
                            // Replace all {hash} with actual hash value in the url
                            url = viewModel.getSession().hash?.let { url?.replace("{hash}", it) }
                        }

                        val intent = Intent(requireContext(), PeerChallengeWebViewActivity::class.java).apply {
                            putExtra("PARAM_URL", url)
                            putExtra("PARAM_TEST_NAME", test.testName)
                            putExtra("PARAM_TITLE", batchModel?.name)
                        }
                        // Request code 1231 makes onActivityResult reload the tests whatever the
                        // result is.
                        startActivityForResult(intent, 1231)
                    } else {
                        // Handle test attempt
                        viewModel.attemptTest(test)
                    }
                } else {
                    showMessage(getString(co.april2019.ls.R.string.only_students_can_give_test))
                }
            }
        }
    }

    /**
     * Runs only when a batch is known. Touch is turned off right after the load starts.
     */
    override fun loadData() {
        batchModel?.let { model ->
            viewModel.loadTests(model.batchCode)
            setTouchDisabled(true)
        }
    }

    override fun showProgress() {
        // updateEmptyState enables only swipeRefreshNoTests in the empty state, so the spinner
        // goes to whichever layout is active.
        if(binding.swipeRefreshNoTests.isEnabled)
            binding.swipeRefreshNoTests.isRefreshing = true
        else
            binding.swipeRefreshTests.isRefreshing = true
    }

    /**
     * Both layouts are cleared, so no spinner stays on even if the enabled layout changed after
     * showProgress.
     */
    override fun hideProgress() {
        binding.swipeRefreshNoTests.isRefreshing = false
        binding.swipeRefreshTests.isRefreshing = false
    }

    // True while the active refresh layout is not refreshing
    override fun isProgressShowing(): Boolean {
        return if (binding.swipeRefreshNoTests.isEnabled)
            !binding.swipeRefreshNoTests.isRefreshing
        else
            !binding.swipeRefreshTests.isRefreshing
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they go away with the view. Search results
     * drive only the list refresh layout through setRefreshing. Scoreboard loads and test-link
     * lookups use showProgress and hideProgress.
     */
    fun observeViewModel() {
        viewModel.getRefreshStatus().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    setRefreshing(true)
                }
                ResourceStatus.ERROR -> {
                    setRefreshing(false)
                }

                ResourceStatus.SUCCESS -> {
                    setRefreshing(false)
                    (resource.data as? SearchResult)?.let {
                        showTestsList(it.query, it.replaceList, it.tests)
                    }

                }
            }
        }

        viewModel.getTestsWithScoreboardStatus().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    showProgress()
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                }
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    (resource.data as? TestsWithScoreboard)?.let {
                        showTestsWithScoreboard(it.tests, it.nextOffset, it.summary, it.card)
                    }
                }
            }
        }

        viewModel.getTestLinkStatus().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    showProgress()
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                }
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    (resource.data as? TestLinkResult)?.let {
                        openTestLink(it.link, it.model)
                    }
                }
            }
        }
    }

    /**
     * An empty or null query submits the list as given and shows the upper section, leaving the
     * empty state alone. With a query, the list is replaced only when replaceList is true, but the
     * empty state is still set from testList.size. For example, a search with zero hits hides the
     * header and the create panels and shows the no-tests view.
     */
    fun showTestsList(query: String?, replaceList: Boolean, testList: List<TestListUiModel>) {
        if(query.isNullOrEmpty()) {
            adapter?.submitList(testList)
            binding.llUpperData.makeVisible()
        }
        else {
            if(replaceList) adapter?.submitList(testList)

            if (scrollOnUpdate) {
                scrollOnUpdate = false
                scrollToTop()
            }

            if (testList.size == 0) {
                setPanelsVisible(false)
                binding.llNoTests.makeVisible()
                binding.clHeader.hideView()
            }
            else {
                binding.llUpperData.hideView()
                binding.llNoTests.hideView()
                binding.clHeader.makeVisible()
            }
        }
    }

    /**
     * Each scoreboard result replaces the whole list and scrolls to the top. The empty state is
     * then chosen from the list size.
     */
    fun showTestsWithScoreboard(testList: List<TestListUiModel>, nextOffset: Int, summary: ScoreBoardSummary?, card: FooterCard?) {
        adapter?.submitList(testList)
        scrollToTop()
        updateEmptyState(testList.size)
        // Show Scoreboard and footer card for only student
        showScoreboard(summary, card)
    }

    /**
     * A PRO_PROFS link opens WebTestActivity with the test and URL under code 1324, which reloads
     * only on RESULT_OK. Any other link, including a null one, opens the CMS web view under code
     * 101 with link?.url, which may be null.
     */
    fun openTestLink(link: TestLinkModel.TestLink?, model: TestBaseModel?) {
        if (link?.onlineTestType == OnlineTestType.PRO_PROFS.value) {
            val intent = Intent(activity, WebTestActivity::class.java).putExtra("PARAM_TEST", model)
                .putExtra("PARAM_URL", link?.url)
            startActivityForResult(intent, 1324)
        } else {
            startActivityForResult(Intent(activity, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", link?.url), 101)
        }
    }

    override fun isStudent(): Boolean = viewModel.isStudent()
    override fun getOrganizationDetails(): OrganizationDetails = viewModel.getOrganizationDetails()
    /**
     * Both create-test buttons use this, with "BUTTON" as the source.
     */
    fun onAddStudentsRequested() = showAddStudentsDialog("BUTTON")

    override fun initViews(view: View) {
        // These replace any value passed to setBatchModel or setCoownerSettings with what the
        // arguments hold, or with null if there are no arguments.
        batchModel = arguments?.getParcelable("param_batch_details")
        coownerSettings = arguments?.getParcelable("param_coowner_settings")

        binding.layoutCreateTestEmpty.llCreateTest.visibility = viewModel.canShowPanels().toVisibility()
        setPanelsVisible(viewModel.canShowPanels())

        setupHelpVideo()

        // The adapter starts from the view model's current list. Later updates arrive through
        // submitList.
        adapter = TestsAdapter(viewModel.getTests() as MutableList<TestListUiModel>, this)
        binding.rvTests.layoutManager = LinearLayoutManager(activity)
        binding.rvTests.adapter = adapter

        binding.rvTests.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false only at the bottom, and the idle check waits
                // until a fling has stopped. hasSearchQuery is read before the request, so the
                // callback follows the search state at the time of the trigger. While a search is
                // active, the returned list is not submitted here.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val hasSearchQuery = hasSearchQuery()
                    batchModel?.let { model ->
                        viewModel.loadMoreTests(batchCode = model.batchCode, query = getTrimmedQuery(), callback = { tests ->
                            if (!hasSearchQuery) adapter?.submitList(tests)
                        })
                    }
                }
            }
        })

        setupSearch()

        // The empty-state refresh clears the search first, so the empty-query callback skips its
        // own list resubmit. It then reloads depending on isProgressShowing.
        binding.swipeRefreshNoTests.setOnRefreshListener {
            resetSearch()
            if (isProgressShowing().not()) {
                batchModel?.let { model ->
                    viewModel.loadTests(model.batchCode)
                }
            }
        }

        binding.swipeRefreshTests.setOnRefreshListener {
            if (isProgressShowing().not()) {
                val query = getTrimmedQuery()

                // A blank search box reloads the full list. Otherwise the search runs with the box
                // text as getTrimmedQuery returns it.
                when (query) {
                    null -> batchModel?.let { model ->
                        viewModel.loadTests(model.batchCode)
                    }
                    else -> batchModel?.let { model -> getTrimmedQuery()?.let { query -> viewModel.searchTests(model.batchCode, query) } }
                }
            }
        }

        // Bus events and view model observers are hooked up after the adapter exists, so early
        // results have somewhere to go.
        subscribeToBatchEvents()
        observeViewModel()

        binding.layoutSearch.searchContainer.setOnClickListener { onSearchClicked() }
        binding.btnCreateTest.setOnClickListener { onAddStudentsRequested() }
        binding.layoutCreateTestEmpty.btnCreateTest.setOnClickListener { onAddStudentsRequested() }
    }

    /**
     * Only the list layout is changed, and the empty-state layout is left alone.
     */
    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshTests.isRefreshing = refreshing
    }

    private fun setupSearch() {
        // search_plate is looked up from another R class, and its background is painted white.
        binding.layoutSearch.searchView.findViewById<View>(com.draw.vj.R.id.search_plate).setBackgroundColor(resources.getColor(R.color.white))
        // The hint text hides when the search expands and comes back on close. Returning false
        // from the close listener keeps the SearchView's own collapse.
        binding.layoutSearch.searchView.setOnSearchClickListener { binding.layoutSearch.tvSearch.hideView() }
        binding.layoutSearch.searchView.setOnCloseListener {
            binding.layoutSearch.tvSearch.makeVisible()
            false
        }

        binding.layoutSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(query: String): Boolean {
                // Text made only of spaces or control characters counts as empty, because trim
                // removes every character up to ' '. Each non-blank keystroke starts a search with
                // the text untrimmed, so typing "ab" searches "a" and then "ab".
                if (query.trim { it <= ' ' }.isNotEmpty()) {
                    scrollOnUpdate = true

                    batchModel?.let { model ->
                        viewModel.searchTests(model.batchCode, query)
                    }
                } else {
                    // Clearing the box restores the full list and scrolls up, unless resetSearch
                    // caused the change. The empty state then follows the adapter's item count.
                    viewModel.clearSearch()
                    if (!searchCleared) {
                        adapter?.submitList(viewModel.getTests())
                        scrollToTop()
                    } else {
                        searchCleared = false
                    }

                    if(adapter?.itemCount == 0) {
                        binding.clHeader.hideView()
                        binding.llNoTests.makeVisible()
                        setPanelsVisible(viewModel.canShowPanels())
                    } else {
                        binding.llUpperData.makeVisible()
                        binding.clHeader.makeVisible()
                        binding.llNoTests.hideView()
                    }

                }
                // Returning true marks the text change as handled.
                return true
            }
        })
    }

    /**
     * setQuery("", false) fires onQueryTextChange with empty text, which reads searchCleared. The
     * search then loses focus and collapses to its icon.
     */
    private fun resetSearch() {
        searchCleared = true
        binding.layoutSearch.searchView.setQuery("", false)
        binding.layoutSearch.searchView.clearFocus()
        binding.layoutSearch.searchView.isIconified = true
    }

    /**
     * Only a collapsed search is expanded, and the hint label is hidden first.
     */
    fun onSearchClicked() {
        if (binding.layoutSearch.searchView.isIconified) {
            binding.layoutSearch.tvSearch.hideView()
            binding.layoutSearch.searchView.isIconified = false
        }
    }

    /**
     * Subscribes to the application bus. BatchRefreshEvent reloads the tests.
     * BatchCodeChangedEvent changes the code on the shared batchModel, so later loads and searches
     * use the new code.
     */
    private fun subscribeToBatchEvents() {
        disposable = CompositeDisposable()
        disposable = (requireActivity().applicationContext as ValmeraApplication).rxBus.events
                .subscribe { event ->
                    if (event is BatchRefreshEvent) {
                        refreshTests()
                    }
                    if (event is BatchCodeChangedEvent) {
                        batchModel?.batchCode = event.batchCode
                    }
                }
    }

    /**
     * Used by the bus and by every handled activity result. It collapses the search and reloads
     * only when both batchModel and its batchCode are non-null.
     */
    private fun refreshTests() {
        resetSearch()
        batchModel?.let { model ->
            model.batchCode?.let {
                viewModel.loadTests(it)
            }
        }
    }

    /**
     * The list can be pulled to refresh only while the app bar is fully expanded. An offset of -40
     * turns it off, and 0 turns it back on, which overrides the value updateEmptyState set.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.swipeRefreshTests.isEnabled = verticalOffset == 0
    }

    /**
     * The create-test button and panel always share one visibility.
     */
    private fun setPanelsVisible(visible: Boolean) {
        binding.btnCreateTest.visibility = visible.toVisibility()
        binding.createTestPanel.visibility = visible.toVisibility()
    }

    /**
     * Does nothing if the view model has no help video list. The first non-null ASSIGN_TEST entry
     * is kept. Its card shows only if that entry exists and panels are allowed. The click handler
     * is always attached, but it does nothing without a video.
     */
    private fun setupHelpVideo(){
        viewModel.getHelpVideos()?.let { list ->
            list.find {
                it != null && it.type == HelpVideoType.ASSIGN_TEST.value
            }?.let { helpVideo = it }

            if(helpVideo != null && viewModel.canShowPanels()) {
                binding.llHelpVideos.cvHelpVideosParent.makeVisible()
                binding.llHelpVideos.tvHelpText.text = helpVideo?.buttonText
            } else {
                binding.llHelpVideos.cvHelpVideosParent.hideView()
            }

            binding.llHelpVideos.cvHelpVideosParent.setOnClickListener {
                helpVideo?.let { DeeplinkRouter.openHelpVideo(requireActivity(), it) }
            }
        }
    }

    /**
     * Batch owners always pass. Anyone else depends on the co-owner testPermission flag, read
     * through isYesInt.
     */
    fun canManageTests(): Boolean {
        val isBatchOwner = batchModel?.ownerId?.let { viewModel.isBatchOwner(it) } ?: false
        if (isBatchOwner)
            return true

        return coownerSettings?.testPermission.isYesInt()
    }

    /**
     * Code 102 reloads the list on return.
     */
    private fun openStudentTestPerformance(test: TestBaseModel, isOngoing: Boolean) {
        val intent = Intent(activity, StudentTestPerformanceActivity::class.java)
        intent.putExtra("param_test", test)
        intent.putExtra("param_batch_details", batchModel)
        intent.putExtra(StudentTestPerformanceActivity.PARAM_FROM_ONGOING, isOngoing)
        startActivityForResult(intent, 102)
    }

    /**
     * Code 777 reloads the list on return. The co-owner settings are passed on so that screen can
     * apply the same permissions.
     */
    private fun openTestPerformance(test: TestBaseModel, isOngoing: Boolean) {
        val intent = Intent(activity, TestPerformanceActivity::class.java)
        intent.putExtra("param_test", test)
        intent.putExtra("param_batch_details", batchModel)
        intent.putExtra("param_coowner_settings", coownerSettings)
        intent.putExtra("param_is_ongoing", isOngoing)
        startActivityForResult(intent, 777)
    }

    /**
     * True for any search text that has a character above space.
     */
    fun hasSearchQuery() = getTrimmedQuery() != null

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    fun setBatchModel(batchModel: BatchBaseModel?) {
        this.batchModel = batchModel
    }

    fun scrollToTop() {
        binding.rvTests.scrollToPosition(0)
    }

    /**
     * Makes sure exactly one refresh layout is enabled, which showProgress relies on. A size of 0
     * shows the no-tests view, shows the create panels if the view model allows them, and hides
     * the list. Any positive size does the reverse.
     */
    fun updateEmptyState(sizeTests: Int) {
        if (sizeTests > 0) {
            binding.clHeader.makeVisible()
            binding.llNoTests.hideView()
            binding.rlTestsPresent.makeVisible()
            binding.swipeRefreshNoTests.isEnabled = false
            binding.swipeRefreshTests.isEnabled = true
        } else {
            binding.llNoTests.makeVisible()
            setPanelsVisible(viewModel.canShowPanels())
            binding.swipeRefreshNoTests.isEnabled = true
            binding.swipeRefreshTests.isEnabled = false
            binding.rlTestsPresent.hideView()
        }
    }

    /**
     * Changes nothing for non-students. A null summary hides the challenge section. Otherwise
     * every image gets a local fallback drawable, and each text color falls back to the given hex
     * value. The footer row hides when footer is null. The win card is handled separately and
     * depends only on card.
     */
    fun showScoreboard(summary: ScoreBoardSummary?, card: FooterCard?){
        if (viewModel.isStudent()) {
            if(summary == null) {
                binding.tvChallenges.hideView()
                binding.llChallenges.layoutChallenges.hideView()
            } else {
                binding.tvChallenges.makeVisible()
                binding.llChallenges.layoutChallenges.makeVisible()
                binding.tvChallenges.text = summary.title

                summary.scoreboardCard?.let { scoreboardCard ->
                    ViewUtils.loadImage(binding.llChallenges.ivInfoIcon, scoreboardCard.info?.icon, ContextCompat.getDrawable(requireContext(), co.april2019.ls.R.drawable.ic_rank))
                    binding.llChallenges.tvInfoSubHeading.text = scoreboardCard.info?.subHeading
                    binding.llChallenges.tvInfoHeading.text = scoreboardCard.info?.heading

                    ViewUtils.loadImage(binding.llChallenges.ivInfo2Icon, scoreboardCard.info2?.icon, ContextCompat.getDrawable(requireContext(), co.april2019.ls.R.drawable.ic_price_cut))
                    binding.llChallenges.tvInfo2SubHeading.text = scoreboardCard.info2?.subHeading
                    binding.llChallenges.tvInfo2Heading.text = scoreboardCard.info2?.heading

                    ViewUtils.loadBackgroundImage(binding.llChallenges.ivChallengeBackground, scoreboardCard.backgroundUrl)

                    binding.llChallenges.tvCta.text = scoreboardCard.cta?.text
                    ViewUtils.setTextColorFromHex(binding.llChallenges.tvCta, scoreboardCard.cta?.textColor, "#009AE0")

                    binding.llChallenges.tvCta.setOnClickListener {
                        scoreboardCard.cta?.deeplink?.let { deeplink ->
                            DeeplinkRouter.handleDeeplink(requireContext(), deeplink, null)
                        }
                    }

                    if(scoreboardCard.footer == null) {
                        binding.llChallenges.rlWinPoints.hideView()
                    } else {
                        binding.llChallenges.rlWinPoints.makeVisible()
                        val footer = scoreboardCard.footer

                        ViewUtils.loadImage(binding.llChallenges.ivFooterLeftIcon, footer?.leftIcon, ContextCompat.getDrawable(requireContext(), co.april2019.ls.R.drawable.ic_flag_circle))
                        ViewUtils.loadImage(binding.llChallenges.ivFooterRightIcon, footer?.rightIcon, ContextCompat.getDrawable(requireContext(), co.april2019.ls.R.drawable.ic_navigate_next_black))
                        binding.llChallenges.tvFooterText.text = footer?.text

                        ViewUtils.setTextColorFromHex(binding.llChallenges.tvFooterText, footer?.textColor, "#000000")

                        binding.llChallenges.rlWinPoints.setOnClickListener {
                            scoreboardCard.footer?.deeplink?.let { deeplink ->
                                DeeplinkRouter.handleDeeplink(requireContext(), deeplink, null)
                            }
                        }
                    }
                }
            }


            if(card == null) {
                binding.llWinCard.llWinPoints.hideView()
            } else {
                binding.llWinCard.llWinPoints.makeVisible()
                ViewUtils.loadImage(binding.llWinCard.ivWinLeftIcon, card.leftIcon, ContextCompat.getDrawable(requireContext(), co.april2019.ls.R.drawable.ic_navigate_next_black))
                binding.llWinCard.tvWinText.text = card.text
                ViewUtils.setTextColorFromHex(binding.llWinCard.tvWinText, card.textColor, "#000000")

                binding.llWinCard.llWinPoints.setOnClickListener {
                    card.deeplink?.let { deeplink ->
                        DeeplinkRouter.handleDeeplink(requireContext(), deeplink, null)
                    }
                }
            }
        }
    }

    /**
     * The dialog is built first, but it is shown only on the path where no create-test screen
     * opens. Confirming it calls onAddStudentsConfirmed on the host.
     */
    fun showAddStudentsDialog(from: String) {
        val emptyDialog: Dialog = ImageMessageDialog(
                requireContext(),
                4,
                co.april2019.ls.R.drawable.ic_delete_dialog,
                getString(co.april2019.ls.R.string.no_students_added),
                getString(co.april2019.ls.R.string.no_students_in_batch_please_add_students),
                getString(co.april2019.ls.R.string.add_students),
                object: ImageMessageDialog.ButtonListener {
                    override fun onConfirm(id: Int) = listener?.onAddStudentsConfirmed() ?: Unit
                    override fun onCancel(id: Int) = Unit
                },
                true,
                getString(co.april2019.ls.R.string.cancel),
                true
        )

        // Errors while reading batch fields are logged, so the permission checks below still run.
        try {
            val bundle = hashMapOf<String, Any>(
                "from" to from
            )

            batchModel?.let {
                bundle["batchId"] = it.batchId
                bundle["batchCode"] = it.batchCode
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        // Nothing happens without a host, or when the host cannot create tests. Users without
        // canManageTests get an access error. Otherwise, while hasMorePages is true,
        // CreateTestActivity opens under code 434. If not, a non-owner without
        // studentManagementPermission gets setSelectedTab with the access string and the method
        // stops. Everyone else sees the dialog unless it is already showing.
        if (listener != null) {
            if (listener?.canCreateTest() == true) {
                if (canManageTests()) {
                    if (hasMorePages) {
                        val intent = Intent(activity, CreateTestActivity::class.java)
                        intent.putExtra("param_batch_details", batchModel)
                        startActivityForResult(intent, 434)
                    } else {
                        val isBatchOwner = batchModel?.ownerId?.let { viewModel.isBatchOwner(it) } ?: false
                        if (!isBatchOwner && !coownerSettings?.studentManagementPermission.isYesInt()) {
                            setSelectedTab(co.april2019.ls.R.string.faculty_access_error)
                            return
                        }

                        if (!emptyDialog.isShowing) emptyDialog.show()
                    }
                } else {
                    showErrorCode(co.april2019.ls.R.string.faculty_access_error)
                }
            }
        }
    }

    /**
     * Returns the box text as typed, including leading and trailing spaces, when it has any
     * character above space. Blank or empty text gives null. For example, "  math " returns "
     * math ", and "   " returns null.
     */
    private fun getTrimmedQuery(): String? = binding.layoutSearch.searchView.query
            .takeIf { it.toString().trim { c -> c <= ' ' }.isNotEmpty() }?.toString()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1324 reloads only on RESULT_OK. Codes 1231, 101, 102 and 777 reload whatever the
        // result is. Any other code is ignored.
        when (requestCode) {
            1324 -> if (resultCode == Activity.RESULT_OK) refreshTests()
            1231 -> refreshTests()
            101 -> refreshTests()
            102 -> refreshTests()
            777 -> refreshTests()
            // After a test is created successfully, the sharing dialog opens first if shareability
            // data came back, and then the list reloads.
            434 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val test = data?.getParcelableExtra<TestBaseModel>("param_test")
                    val shareabilityData = data?.getParcelableExtra<AppSharingData>("PARAM_SHAREABILITY_DATA")

                    if (shareabilityData != null) {
                        val shareableDialog = AppSharingDialog.build(requireContext(), shareabilityData, this)
                        shareableDialog.show()
                    }
                    refreshTests()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host that is not a FragmentListener throws RuntimeException, so listener
        // is non-null from here until onDestroy.
        if (context is FragmentListener) {
            this.listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RennoLixBinding.inflate(inflater, container, false)
        val view = binding.root
        // Injection runs before the ViewModelProvider call below, which uses presenter as its
        // factory.
        setupRootView(view)

        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes.
        viewModel = ViewModelProvider(this, presenter).get(RennoLixViewModel::class.java)
        return view
    }

    private fun setupRootView(view: View) {
        buildInjector().inject(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * The bus subscription is disposed only if it is not already disposed. The host reference is
     * then dropped.
     */
    override fun onDestroy() {
        disposable?.let { if(it.isDisposed.not()) it.dispose() }
        listener = null
        super.onDestroy()
    }

    /**
     * canCreateTest controls the staff paths in onTestClicked and showAddStudentsDialog.
     * onAddStudentsConfirmed is called when the add-students dialog is confirmed.
     */
    interface FragmentListener {
        fun canCreateTest(): Boolean
        fun onAddStudentsConfirmed()
    }

    companion object Factory {
        /**
         * Stores both values under the same keys initViews reads. Either value may be null.
         */
        fun newInstance(batchModel: BatchBaseModel?, coownerSettings: BatchCoownerSettings?): RennoLixFragment {
            val bundle = Bundle()
            bundle.putParcelable("param_batch_details", batchModel)
            bundle.putParcelable("param_coowner_settings", coownerSettings)
            val fragment = RennoLixFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
