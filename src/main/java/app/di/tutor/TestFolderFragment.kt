/*
 * Shows the tests and test folders of one folder as a paged list, with a header, search, a sort
 * menu and empty states, and routes each row action to another screen, a dialog or the view model.
 * The view model is created and observed in onCreateView, then initViews reads the arguments, sets
 * up the views and hands the folder id to the view model. Every observed list state appends its
 * page to the shared adapter through bindResponse. Refreshes, sort changes, filter changes and
 * successful results from launched screens all go through refreshList, which empties the adapter
 * before reloading. The binding exists only between onCreateView and onDestroyView.
 */
package app.di.tutor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ResourcesBinding
import app.binding.TestFolderItemBinding
import co.valmera.app.utils.DateUtils2
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.di.payment.hideView
import app.di.payment.isInvalidInt
import app.di.payment.isInvalidLong
import app.di.payment.isNotEmpty
import app.di.payment.isTrue
import app.di.payment.makeVisible
import app.di.payment.toVisibility
import app.freetest.ContentLockDialog
import app.roadblock.ImageMessageDialog
import app.base.BaseFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat

/**
 * Acts as the adapter's action listener, so row clicks and the adapter's reads of search and
 * filter state come back here.
 */
class TestFolderFragment : BaseFragment(), TestFolderAdapter.TestFolderActionListener {

    companion object {
        /**
         * The two values go into the arguments under the keys that initViews reads back, so they
         * survive the fragment being recreated; a null id becomes an empty string there through
         * orEmpty.
         */
        fun newInstance(id: String?, isFilterVisible: Boolean) = TestFolderFragment().apply {
            arguments = Bundle().apply {
                putString("PARAM_ID", id)
                putBoolean("PARAM_IS_FILTER_VISIBLE", isFilterVisible)
            }
        }
    }

    /**
     * Created empty on first use and kept for the fragment's whole life, so pages from several
     * responses build up in it until refreshList clears it.
     */
    private val adapter by lazy { TestFolderAdapter(arrayListOf(), this) }

    /**
     * Starts as true and is replaced from the arguments in initViews, then passed on to the folder
     * details and folder edit screens.
     */
    var isFilterVisible = true

    interface TestFolderListener {
        fun onScreenReady()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; each binding!! call below assumes the view
     * currently exists.
     */
    private var binding: ResourcesBinding? = null
    /**
     * Stays null unless the host context implements TestFolderListener, in which case
     * onScreenReady is simply not sent.
     */
    private var listener: TestFolderListener? = null
    private lateinit var viewModel: TestFolderViewModel

    /**
     * Registered as a property initializer because the activity result API needs registration
     * before the fragment is created; openCmsUrl launches through it, and only RESULT_OK reloads
     * the list.
     */
    private val refreshLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshList()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TestFolderListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ResourcesBinding.inflate(inflater, container, false)
        // initViewModel must run first because observeViewModel reads the lateinit viewModel.
        initViewModel()
        observeViewModel()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initViewModel() {
        // Injection runs before the provider reads factory; the view model is scoped to this
        // fragment, so the same instance is returned across configuration changes.
        buildInjector().inject(this)
        viewModel = ViewModelProvider(this, factory)[TestFolderViewModel::class.java]
    }

    private fun setupRecyclerView() {
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * The folder id goes to the view model before any listener that could start a load is
     * attached.
     */
    override fun initViews(view: View) {
        setupRecyclerView()
        val folderId = arguments?.getString("PARAM_ID").orEmpty()
        viewModel.setFolderId(folderId)
        isFilterVisible = arguments?.getBoolean("PARAM_IS_FILTER_VISIBLE", true) ?: true

        // Setup header views
        binding!!.layoutHeader.headerBackground.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_document_type_color)
        binding!!.layoutHeader.headerIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_test_new)
        )
        binding!!.layoutHeader.headerDescription.text =
            getString(R.string.test_header_description)

        // Setup section views
        binding!!.layoutSection.sectionIcon.visibility = View.GONE
        binding!!.layoutSection.sortLayout.visibility = View.GONE

        // Child accounts get the no-resources panel with its own message, and the banner and
        // search box are hidden.
        if (viewModel.isChildAccount()) {
            binding!!.llNoResources.makeVisible()
            binding!!.layoutSection.banner.hideView()
            binding!!.llCommonSearchView.layoutSearchContainer.hideView()
            binding!!.title.setText(R.string.this_will_only_accessible_by_your_childs_account)
        }
        // The announcements header appears only when the view model reports both the header and
        // filter mode; otherwise it is hidden here, and bindResponse re-evaluates it later.
        if (viewModel.isAnnouncementsHeaderVisible() && viewModel.isFilterMode()) {
            binding!!.layoutHeader.llItemAnnouncementsHeader.makeVisible()
        } else {
            binding!!.layoutHeader.llItemAnnouncementsHeader.hideView()
        }

        // Sent after the header and section views are set up and before listeners, search and sort
        // are wired.
        listener?.onScreenReady()
        setupListeners()
        setupSearchView()
        setupSortMenu()
    }

    private var sortMenu: PopupMenu? = null

    /**
     * Each option stores a sort key in the view model and reloads from scratch; returning true
     * marks the click as handled, and any other item returns false.
     */
    private fun setupSortMenu() {
        sortMenu = PopupMenu(context, binding!!.layoutSection.sortAnchor)
        sortMenu?.inflate(R.menu.menu_sort)
        sortMenu?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sort_option_recently_added -> {
                    viewModel.setSortBy(AppConstants.SortOrder.CREATED_AT.value)
                    refreshList()
                    true
                }
                R.id.sort_option_name -> {
                    viewModel.setSortBy(AppConstants.SortOrder.NAME.value)
                    refreshList()
                    true
                }
                else -> false
            }
        }
    }

    private fun setupListeners() {
        binding!!.run {
            layoutHeader.importButton.setOnClickListener { openImport() }
            // The swipe spinner is stopped at once, because loading progress is shown by the
            // observers instead.
            swipeRefreshLayout.setOnRefreshListener {
                swipeRefreshLayout.isRefreshing = false
                refreshList()
            }
            llCommonSearchView.searchIconButton.setOnClickListener {
                // Expands the search view only when it is collapsed, hiding the placeholder text
                // first.
                if (llCommonSearchView.searchView.isIconified) {
                    llCommonSearchView.tvSearch.hideView()
                    llCommonSearchView.searchView.isIconified = false
                }
            }
            // Pagination
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (!viewModel.isLoading() && (recyclerView.bottom - (scrollView.height + scrollView.scrollY) == 0) && viewModel.canLoadMore()) {
                    loadData()
                }
            })
            layoutSection.sortLayout.setOnClickListener {
                sortMenu?.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onMoreOptionsClick(item: TestFolderListItem) {
        // A new bottom sheet and binding are built on every click, filled from this item only.
        val dialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = TestFolderItemBinding.inflate(layoutInflater)
        bottomSheetBinding.whatsappButton.setOnClickListener {
            // Routes the item's share deeplink with the current user's type, and does nothing when
            // the share or its deeplink is null.
            item.whatsappShare?.deeplink?.let { deeplink ->
                DeeplinkRouter.handleDeeplink(requireContext(), deeplink, viewModel.currentUser().type)
            }

        }
        bottomSheetBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        bottomSheetBinding.linkText.text = item.testURL
        bottomSheetBinding.copyLinkButton.setOnClickListener {
            ErrorLogger.copyToClipboard(requireContext(), item.testURL)
            showToastMessage(getString(R.string.copied_to_clipboard))
        }
        bottomSheetBinding.nameText.text = item.name
        // -1, or a value that isInvalidInt rejects, shows the unlimited text; for example 3 shows
        // "3".
        if (!isInvalidInt(item.noOfAttempts) && item.noOfAttempts != -1) {
            bottomSheetBinding.attemptsText.text = "${item.noOfAttempts}"
        } else {
            bottomSheetBinding.attemptsText.text = getString(R.string.unlimited)
        }
        // Both times rejected shows anytime. Otherwise: start and end give "from - to", start
        // alone gives anytime, and end alone gives "anytime - to". If both are null on this path,
        // the duration text stays as the layout set it.
        if (isInvalidLong(item.epochStartTime) && isInvalidLong(item.epochEndTime)) {
            bottomSheetBinding.durationText.text = getString(R.string.anytime)
        } else {
            val epochStartTime = item.epochStartTime
            val epochEndTime = item.epochEndTime
            if (epochStartTime != null) {
                if (epochEndTime != null) {
                    val from = DateUtils2.formatDate(epochStartTime.toLong())
                    val to = DateUtils2.formatDate(epochEndTime.toLong())
                    bottomSheetBinding.durationText.text = "${from} - ${to}"
                } else {
                    bottomSheetBinding.durationText.text = getString(R.string.anytime)
                }
            } else if (epochEndTime != null) {
                val from = getString(R.string.anytime)
                val to = DateUtils2.formatDate(epochEndTime.toLong())
                bottomSheetBinding.durationText.text = "${from} - $to"
            }
        }
        // The folder icon is used when the type equals "folder" ignoring case; every other type
        // gets the test icon.
        bottomSheetBinding.iconImage.setImageResource(
            if (item.type?.equals("folder", ignoreCase = true).isTrue()) {
                R.drawable.ic_folder_new
            } else {
                R.drawable.ic_test_new
            }
        )
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
    }

    // == DATA ==
    override fun loadData() {
        // Does nothing until initViewModel has assigned viewModel. Announcements take precedence
        // over search results, and when neither applies nothing is requested, but touch is still
        // disabled.
        if (::viewModel.isInitialized) {
            if (viewModel.isAnnouncementsHeaderVisible()) {
                viewModel.loadAnnouncements()
            } else if (viewModel.isSearchActive()) {
                viewModel.loadSearchResults()
            }
            setTouchDisabled(true)
        }
    }

    override fun onOpenFolderClick(item: TestFolderListItem) {
        // Passes this fragment's simple class name and the filter flag so the details screen knows
        // where it was opened from; the following transition slides the new screen in from the
        // right.
        MultilevelFolderDetailsActivity.start(requireActivity(), item.name, item.id, TestFolderFragment::class.simpleName, null, isFilterVisible)
        requireActivity().overridePendingTransition(
            R.anim.anim_enter_from_right,
            R.anim.anim_exit_to_left
        )
    }

    private fun openImport() {
        // The result returns through importTestLauncher, which reloads the list on RESULT_OK.
        val intent = Intent(activity, ImportFreeTestActivity::class.java)
        importTestLauncher.launch(intent)
    }

    private val importTestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshList()
        }
    }

    override fun onFolderEditClick(item: TestFolderListItem) {
        // Opens the folder editor with type 8, this folder's id and name, the filter flag and the
        // view model's parent folder id.
        val intent = Intent(requireContext(), NewFolderActivity::class.java)
            .putExtra("PARAM_TYPE", 8)
            .putExtra("PARAM_TEST_FOLDER_ID", item.id)
            .putExtra("PARAM_NAME", item.name)
            .putExtra("PARAM_FILTER_VISIBLE", isFilterVisible)
            .putExtra("PARAM_TEST_PARENT_FOLDER_ID", viewModel.parentFolderId)
        newFolderLauncher.launch(intent)
    }

    private val newFolderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshList()
        }
    }

    override fun onEditClick(item: TestFolderListItem) {
        val intent = Intent(requireContext(), ImportTestTimelineActivity::class.java)
        // The whole item is passed as an extra, together with a flag that opens the timeline
        // screen in edit mode.
        intent.putExtra("param_test_folder_list_item", item)
        intent.putExtra("param_test_edit_type", true)
        timelineLauncher.launch(intent)
    }

    private val timelineLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshList()
        }
    }

    override fun onDeleteFolderClick(item: TestFolderListItem) {
        showDeleteFolderDialog(item)
    }

    override fun onDeleteTestClick(item: TestFolderListItem) {
        showDeleteTestDialog(item)
    }

    override fun onShareClick(item: TestFolderListItem) {
        // Nothing happens when sharedTestid is null; the link that comes back is handled by the
        // sharedLinkState observer, which calls openCmsUrl.
        item.sharedTestid?.let {
            viewModel.shareTest(it)
        }
    }

    /**
     * Launches through refreshLauncher, so the list reloads when the web screen returns RESULT_OK.
     */
    fun openCmsUrl(data: String?) {
        val intent = Intent(
            activity,
            CMSWebviewActivity::class.java
        ).putExtra(CMSWebviewActivity.PARAM_CMS_URL, data)
        refreshLauncher.launch(intent)
    }

    /**
     * Keeps the item so that confirming deletes that folder by id; cancelling does nothing.
     */
    private inner class DeleteFolderListener(val item: TestFolderListItem, val fragment: TestFolderFragment) :
        ImageMessageDialog.ButtonListener {
        override fun onConfirm(requestCode: Int) {
            fragment.viewModel.deleteFolder(item.id)
        }

        override fun onCancel(requestCode: Int) {
        }
    }

    /**
     * The dialog can be cancelled and shows both the delete and cancel buttons.
     */
    fun showDeleteFolderDialog(item: TestFolderListItem) {
        val listener = DeleteFolderListener(item, this)
        val dialog = ImageMessageDialog(
            context = requireContext(),
            dialogId = 4,
            imageRes = R.drawable.ic_delete_dialog,
            titleText = getString(R.string.delete_folder),
            descriptionText = getString(R.string.sure_to_delete_folder),
            btn_text = getString(R.string.yes_delete),
            listner = listener,
            showCancel = true,
            can_btn_text = getString(R.string.cancel_caps),
            cancelable = true
        )
        dialog.show()
    }

    fun showDeleteTestDialog(item: TestFolderListItem) {
        // Confirm asks the view model to delete the test by id; cancel does nothing.
        val listener = object : ImageMessageDialog.ButtonListener {
            override fun onConfirm(requestCode: Int) {
                viewModel.deleteTest(item.id)
            }

            override fun onCancel(requestCode: Int) {
            }
        }
        // Arguments are positional and follow the same order as the named call in
        // showDeleteFolderDialog; the description is empty, and the extra text appears after the
        // confirm and cancel values.
        val dialog = ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.sure_you_want_to_delete_test),
            "",
            getString(R.string.yes_comma_remove),
            listener,
            true,
            getString(R.string.cancel_caps),
            true,
            false,
            getString(R.string.test_removed_async_info)
        )
        dialog.show()
    }

    private fun observeViewModel() {
        // Folder and test list results both go to bindResponse, so pages from either stream are
        // appended to the same adapter.
        viewModel.folderListState().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    res.data?.let {
                        bindResponse(it)
                    }
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                }
            }
        }
        viewModel.testListState().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    res.data?.let {
                        bindResponse(it)
                    }
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                }
            }
        }
        // A successful refresh result triggers a full reload; errors only hide progress.
        viewModel.refreshState().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    refreshList()
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                }
            }
        }
        // Every emission reloads the list; no status is checked.
        viewModel.filterChangedState().observe(viewLifecycleOwner) {
            refreshList()
        }
        // A successful count result also reloads the whole list.
        viewModel.countState().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    refreshList()
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                }
            }
        }
        viewModel.sharedLinkState().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    // The returned data may be null and is passed on as is to openCmsUrl.
                    openCmsUrl(res.data)
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                }
            }
        }
    }

    fun refreshList() {
        // Clearing first means the responses to the loads below start a fresh list instead of
        // being appended after old rows.
        adapter.clear()
        // Folders are always reloaded; loadData may then also request announcements or search
        // results.
        viewModel.loadFolders()
        loadData()
    }

    fun bindResponse(data: ResponseData) {
        // A null or empty list adds nothing but still updates the banner, sort and empty-state
        // views below.
        data.testFolderList?.let { folders ->
            if (!folders.isEmpty()) {
                adapter.addItems(folders)
            }
        }
        // Banner
        binding!!.layoutSection.banner.makeVisible()
        binding!!.layoutSection.sortLayout.setVisibility(data.testFolderList?.isNotEmpty().toVisibility())
        binding!!.layoutHeader.llItemAnnouncementsHeader.setVisibility(viewModel.isAnnouncementsHeaderVisible().toVisibility())
        // The check uses the adapter's total count, not this page: an empty second page after a
        // first page of 10 rows keeps the list and shows the total.
        if (adapter.itemCount < 1) {
            binding!!.emptyImage.setImageDrawable(
                ErrorLogger.loadDrawable(R.drawable.ic_empty_free_test, requireActivity())
            )
            // The sub-message is changed only while search is active; otherwise it keeps its
            // current text.
            if (viewModel.isSearchActive()) {
                binding!!.emptySubMessage.text =
                    getText(R.string.free_tests_which_have_not_started_yet_will_appear_here)
            }
            // Empty messages
            if (viewModel.searchQuery.isNotEmpty()) {
                binding!!.llCommonSearchView.layoutSearchContainer.makeVisible()
                binding!!.title.setText(R.string.no_results_found)
            } else {
                binding!!.llCommonSearchView.layoutSearchContainer.hideView()
                binding!!.title.setText(R.string.no_tests_found)
            }
            // Hide banner and show empty state
            binding!!.layoutSection.banner.hideView()
            binding!!.llNoResources.makeVisible()
        } else {
            binding!!.llNoResources.hideView()
            // The total comes from the response, so it can be larger than the number of rows
            // loaded so far.
            binding!!.layoutSection.totalCountText.text =
                getString(R.string.total_x, data.total)
        }
    }

    override fun onItemClick(item: TestFolderListItem) {
        // The announcements header takes precedence over search; when neither applies, a tap does
        // nothing.
        when {
            viewModel.isAnnouncementsHeaderVisible() -> {
                item.testPreview?.deeplink?.let { deeplink ->
                    DeeplinkRouter.handleDeeplink(requireContext(), deeplink, null)
                }
            }

            viewModel.isSearchActive() -> {
                // Upcoming tests open a lock dialog with their start and end times instead of
                // following the stats deeplink.
                if (item.testCategory.equals(TestBaseModel.TestDateType.UpComing.name, ignoreCase = true)) {
                    ContentLockDialog(item.epochStartTime, item.epochEndTime)
                        .show(childFragmentManager, ContentLockDialog::class.simpleName)
                } else {
                    item.testStats?.deeplink?.let { deeplink ->
                        DeeplinkRouter.handleDeeplink(requireContext(), deeplink, null)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * These members read the view model each time they are accessed, so callers always see its
     * current state.
     */
    override fun isSearchActive(): Boolean = viewModel.isSearchActive()

    override val searchQuery: String get() = viewModel.searchQuery

    override val isFilterMode: Boolean get() = viewModel.isFilterMode()

    override val isAnnouncementsHeaderVisible: Boolean
        get() = viewModel.isAnnouncementsHeaderVisible()

    override fun onStatsClick(item: TestFolderListItem) {
        // Follows the stats deeplink with the current user's type; when the stats or the deeplink
        // is missing, a toast is shown instead.
        item.testStats?.deeplink?.let { deeplink ->
            DeeplinkRouter.handleDeeplink(requireContext(), deeplink, viewModel.currentUser().type)
        } ?: run {
            showToastMessage(getString(R.string.stats_not_available))
        }
    }

    private fun setupSearchView() {
        binding!!.llCommonSearchView.searchView.run {
            // Set background color to white
            findViewById<View>(com.draw.vj.R.id.search_plate)
                .setBackgroundColor(this@TestFolderFragment.resources.getColor(com.otpless.R.color.white))
            // On close, show the search text again
            setOnCloseListener {
                binding!!.llCommonSearchView.tvSearch.makeVisible()
                false
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves the submit to SearchView's default handling; searching is
                // driven by text changes instead.
                override fun onQueryTextSubmit(s: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each change, including clearing the text, is pushed into the view model's
                    // search subject; returning true marks the change as handled.
                    viewModel.getSearchSubject().onNext(newText)
                    return true
                }
            })
            setOnSearchClickListener {
                binding!!.llCommonSearchView.tvSearch.hideView()
            }
            // Losing focus with an empty query collapses the search view and brings back the
            // placeholder text; a non-empty query keeps it open.
            setOnQueryTextFocusChangeListener { v, hasFocus ->
                if (!hasFocus && binding!!.llCommonSearchView.searchView.query.length == 0) {
                    binding!!.llCommonSearchView.searchView.onActionViewCollapsed()
                    binding!!.llCommonSearchView.tvSearch.makeVisible()
                }
            }
        }
    }

}
