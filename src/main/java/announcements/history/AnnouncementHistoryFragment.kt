/*
 * Shows a paginated, searchable history of announcements for a batch, or of notices for an online
 * course, and starts the flow to write a new one. Factory arguments pick the mode; initViews reads
 * them back and wires search, paging and the view model's three LiveData streams. Every successful
 * page goes through appendNotices, which groups items by date and updates the adapter and the
 * empty state. Search text, pull-to-refresh, bus events and completed actions all lead to
 * reloadNotices, which empties the shared list, resets pagination and asks for the first page
 * again. The host activity must implement FragmentListener.
 */
package announcements.history

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import app.analytics.events.WebEngageCentralizedEvents
import co.valmera.app.binding.FragmentNoticeBinding
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.notices.history.AnnouncementHistoryData
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import app.deeplink.DeeplinkRouter
import co.valmera.app.di.payment.isTrue
import co.valmera.app.di.payment.toVisibility
import app.notices.callback.CountListener
import app.roadblock.ImageMessageDialog
import app.ui.base.BasePermissionFragment
import app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import co.valmera.app.utils.AppConstants
import events.BatchCodeChangedEvent
import events.RefreshNoticesEvent
import java.util.Timer
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class AnnouncementHistoryFragment : BasePermissionFragment(), CountListener,
    NoticeHistoryAdapter.AcceptRejectListener,
    NoticeHistoryAdapter.CreateNoticeListener {

    private lateinit var binding: FragmentNoticeBinding
    private lateinit var viewModel: AnnouncementHistoryViewModel
    /**
     * Accumulated, date-grouped rows for every page loaded so far; the adapter is handed this same
     * list, and reloadNotices clears it in place rather than replacing it.
     */
    private var notices: ArrayList<NoticeHistoryItem>? = null
    private var batchCode: String? = null
    /**
     * Stays 0 when the argument is absent, for example in an online-course instance or when
     * newInstance got a null batchId.
     */
    private var batchId: Int = 0
    private var totalStudents: Int = 0
    /**
     * Read with a default of -1, which canCreateAnnouncement treats as having no owner
     * restriction.
     */
    private var batchOwnerId: Int = 0
    private var coownerSettings: BatchCoownerSettings? = null
    private var isOnlineCourse: Boolean = false
    private var courseId: Int = 0
    /**
     * Created in initViews; it is null until then, so the safe calls on it do nothing before the
     * view is set up.
     */
    private var adapter: NoticeHistoryAdapter? = null
    private var batchName: String? = null
    /**
     * Holds the search pipeline and the event-bus subscription; onDestroyView clears it and
     * onDestroy disposes it for good.
     */
    private val disposables = CompositeDisposable()
    private var helpVideo: HelpVideoData? = null
    private val handler = Handler()
    private var listener: FragmentListener? = null
    /**
     * Created in setupSearch and fed by the SearchView text listener; the debounced subscriber
     * drives reloads.
     */
    private var searchSubject: PublishSubject<String>? = null

    companion object Factory {
        /**
         * Builds a batch-mode instance. The online-course flag is never stored here, so initViews
         * reads it as false.
         */
        fun newInstance(
            batchCode: String?, batchId: Int?, batchOwnerId: Int,
            coownerSettings: BatchCoownerSettings?, batchString: String?
        ): AnnouncementHistoryFragment =
            AnnouncementHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("PARAM_BATCH_CODE", batchCode)
                    // When batchId is null the key is left out and initViews later reads 0 for it.
                    batchId?.let {
                        putInt("PARAM_BATCH_ID", batchId)
                    }
                    putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
                    putParcelable(
                        "param_coowner_settings",
                        coownerSettings
                    )
                    putString("PARAM_BATCH_NAME", batchString)

                }
            }

        /**
         * Builds an online-course instance. No batch owner id is stored, so initViews reads -1,
         * which lets canCreateAnnouncement pass for any user.
         */
        fun newOnlineInstance(
            isOnlineCourse: Boolean,
            courseId: Int
        ): AnnouncementHistoryFragment {
            return AnnouncementHistoryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
                    putInt("PARAM_COURSE_ID", courseId)
                }
            }
        }
    }

    /**
     * Handles events from the application event bus: a refresh event reloads the whole list, and a
     * batch-code change only updates the stored code in batch mode, without reloading.
     */
    fun onRxEvent(o: Any) {
        when (o) {
            is RefreshNoticesEvent -> reloadNotices()
            is BatchCodeChangedEvent -> if (!isOnlineCourse) this.batchCode = o.batchCode
        }
    }

    /**
     * Requests a page in whichever mode this instance is in: notices by course id, or
     * announcements by batch id.
     */
    override fun loadData() {
        if (isOnlineCourse) {
            viewModel.loadNotices(courseId = courseId)
        } else {
            viewModel.loadAnnouncements(batchId = batchId)
        }
        setTouchDisabled(true)
    }


    /**
     * Merges a newly loaded page into notices and then refreshes both the adapter and the
     * empty-state views.
     */
    fun appendNotices(
        noticesToAppend: ArrayList<NoticeHistoryItem>,
    ) {
        // A null or empty list counts as the first page, so grouping starts with no previous item
        // and the result replaces the list.
        if (notices?.isEmpty() != false) {
            notices = viewModel.groupNoticesByDate(isOnlineCourse, null, noticesToAppend)
        } else {
            // For later pages the last row already shown is passed to the grouping call so that it
            // can continue across the page boundary. For example, with 10 rows loaded, the row at
            // index 9 is passed and the grouped rows are appended after it.
            notices?.let { alreadyAddedNotices ->
                val lastNotice = alreadyAddedNotices[alreadyAddedNotices.size - 1]
                val groupedNotices = viewModel.groupNoticesByDate(
                    isOnlineCourse,
                    lastNotice,
                    noticesToAppend
                )
                alreadyAddedNotices.addAll(groupedNotices)
            }
        }

        notices?.let { adapter?.updateNotices(it) }

        // When a batch is selected, one row or none counts as empty. Without a selected batch,
        // only zero rows count as empty.
        if (viewModel.isBatchSelected()) {
            adapter?.let { noticeAdapter ->
                if (noticeAdapter.itemCount <= 1) {
                    // The query is trimmed first, so a query of only spaces has length 0 and shows
                    // the no-announcements text rather than the no-search-results text.
                    val textLength =
                        binding.searchLayout.searchView.query.toString().trim { it <= ' ' }.length

                    // With an active search, the empty state says nothing matched and hides the
                    // subtitle and the create button, since creating is not the remedy.
                    if (textLength > 0) {
                        binding.tvEmptyTitle.text = getString(R.string.no_search_results)
                        binding.tvEmptySubtitle.visibility = View.INVISIBLE
                        binding.btnCreateAnnouncement.visibility = View.INVISIBLE
                    } else {
                        // The notice wording is used only for online courses when the
                        // organization's buildType equals 6; every other case keeps the
                        // announcement wording.
                        val isShowNoticeText =
                            isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6
                        if (isShowNoticeText) {
                            binding.tvEmptyTitle.text = getString(R.string.no_notice)
                            binding.tvEmptySubtitle.text = getString(R.string.common_empty_sub_msg_notice)
                        } else {
                            binding.tvEmptyTitle.text = getString(R.string.no_announcements)
                        }

                        binding.tvEmptySubtitle.visibility = View.VISIBLE
                        binding.btnCreateAnnouncement.visibility = View.VISIBLE
                    }
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.rvNotices.visibility = View.GONE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.rvNotices.visibility = View.VISIBLE
                }
            }
        } else {
            if (adapter?.let { it.itemCount <= 0 } == true) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.rvNotices.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.rvNotices.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each of the four public refresh hooks below performs the same full reload.
     */
    fun onFilterRefresh() {
        reloadNotices()
    }

    fun onRetryRefresh() {
        reloadNotices()
    }

    fun onCloseRefresh() {
        reloadNotices()
    }

    fun onSuccessRefresh() {
        reloadNotices()
    }

    /**
     * Fails fast if the host activity does not implement FragmentListener, because downloads,
     * scroll state and co-owner checks all go through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentNoticeBinding.inflate(inflater, container, false)
        // The injector runs inside setupViews before presenter is given to ViewModelProvider as
        // the factory on the next statement.
        setupViews(binding.root)

        viewModel = ViewModelProvider(this, presenter).get(
            AnnouncementHistoryViewModel::class.java
        )
        // Only wires the search icon here; the SearchView listeners themselves are attached later
        // in setupSearch.
        onSearchClicked()

        // Same buildType check as in appendNotices, used to relabel the create button for notices.
        if (isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6) {
            binding.btnCreateAnnouncement.text = getString(R.string.create_notice)
        }
        binding.btnCreateAnnouncement.setOnClickListener { onFabClick(it) }
        return binding.root
    }

    /**
     * Online courses go straight to the compose screen. Batches go through showCreateDialog, which
     * also checks the student count.
     */
    private fun onFabClick(view: View) {
        if (isOnlineCourse) {
            openCreateMessage()
        } else {
            showCreateDialog()
        }
    }

    override fun onDestroyView() {
        // clear() disposes current subscriptions but leaves the container usable, so initViews can
        // add new ones if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        listener = null
        // dispose() is final, and anything added later would be disposed at once; this runs only
        // when the fragment itself is destroyed.
        if (!disposables.isDisposed)
            disposables.dispose()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun setupViews(view: View) {
        buildInjector().inject(this)
        setParentView2(view as ViewGroup)
    }

    fun onSearchClicked() {
        binding.searchLayout.searchIcon.setOnClickListener { onSearchIconClick(it) }
    }

    /**
     * Expands the SearchView only while it is collapsed to an icon, and hides the title that
     * shares its space.
     */
    private fun onSearchIconClick(view: View) {
        when (binding.searchLayout.searchView.isIconified) {
            true -> {
                binding.searchLayout.searchTitle.visibility = View.GONE
                binding.searchLayout.searchView.isIconified = false
            }
            else -> {}
        }
    }

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    override fun onCount(position: Int) {
        onDownloadClick(position)
    }

    fun setupSearch() {
        // Gives the SearchView's internal search plate a white background; if that view is not
        // found, nothing is changed.
        val searchPlate: View? =
            binding.searchLayout.searchView.findViewById(androidx.appcompat.R.id.search_plate)
        searchPlate?.setBackgroundColor(
            resources.getColor(R.color.white)
        )

        // Debounces keystrokes by 750 ms. For example, typing "m", "ma" and "mat" within that
        // window sends only "mat", once 750 ms pass with no new text. Results are delivered on the
        // main thread because the handler updates the view model and the adapter.
        searchSubject = PublishSubject.create()
        searchSubject?.let {
            disposables.add(
                it
                    .debounce(
                        750L,
                        TimeUnit.MILLISECONDS
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { query -> onSearchQueryChanged(query) },
                        { error -> onSearchError(error) }
                    )
            )
        }
        binding.searchLayout.searchView.setOnCloseListener { onSearchClose() }
        binding.searchLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to SearchView; queries reach the list
                // only through the text-change path.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every edit, including clearing the field, goes into the subject, so an emptied
                // query also reloads with no filter.
                searchSubject?.onNext(newText)
                return true
            }
        })
        binding.searchLayout.searchView.setOnSearchClickListener { onSearchOpened(it) }
        binding.searchLayout.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            onSearchFocusChange(v, hasFocus)
        }
    }

    private fun onSearchFocusChange(v: View?, hasFocus: Boolean) {
        // On losing focus, the SearchView collapses only if the query is empty; a non-empty query
        // stays visible so the filter is not hidden.
        if (!hasFocus) {
            if (binding.searchLayout.searchView.query.toString().isEmpty()) {
                binding.searchLayout.searchView.onActionViewCollapsed()
                binding.searchLayout.searchTitle.visibility = View.VISIBLE
            }
        }
    }

    private fun onSearchOpened(view: View?) {
        binding.searchLayout.searchTitle.visibility = View.GONE
    }

    /**
     * Returning false lets SearchView keep its default close behaviour of clearing the text and
     * collapsing.
     */
    private fun onSearchClose(): Boolean {
        binding.searchLayout.searchTitle.visibility = View.VISIBLE
        return false
    }

    private fun onSearchError(error: Throwable) {
        error.printStackTrace()
    }

    private fun onSearchQueryChanged(query: String?) {
        // A query of only whitespace is sent as null. For example, "  math " becomes "math", and "
        // " clears the filter. Both cases then reload from the first page.
        if (!TextUtils.isEmpty(query?.trim { it <= ' ' })) {
            viewModel.setSearchQuery(query?.trim { it <= ' ' })
        } else {
            viewModel.setSearchQuery(null)
        }
        reloadNotices()
    }

    /**
     * Depends on binding and viewModel from onCreateView, and must run before any page arrives,
     * because it creates the adapter and attaches the observers.
     */
    override fun initViews(view: View) {
        setupSearch()
        batchName = requireArguments().getString("PARAM_BATCH_NAME")
        batchCode = requireArguments().getString("PARAM_BATCH_CODE")
        batchId = requireArguments().getInt("PARAM_BATCH_ID")
        batchOwnerId =
            requireArguments().getInt("PARAM_BATCH_OWNER_ID", -1)

        coownerSettings =
            requireArguments().getParcelable("param_coowner_settings")
        // Missing keys give false and 0, so a batch-mode instance reads as not online with course
        // id 0.
        isOnlineCourse = requireArguments().getBoolean("PARAM_IS_ONLINE_COURSE")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")

        if (viewModel.isBatchSelected()) {
            if (isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6) {
                binding.btnCreateAnnouncement.text = getString(R.string.create_notice)
            }

        }
        // The create button and the empty-state subtitle are hidden entirely when no batch is
        // selected.
        binding.btnCreateAnnouncement.visibility = viewModel.isBatchSelected().toVisibility()
        binding.tvEmptySubtitle.visibility = viewModel.isBatchSelected().toVisibility()
        adapter =
            NoticeHistoryAdapter(
                baseActivity, viewModel, arrayListOf(), viewModel.isBatchSelected(),
                this, this, this
            )
        binding.rvNotices.setHasFixedSize(true)
        binding.rvNotices.layoutManager = LinearLayoutManager(baseActivity)
        binding.rvNotices.adapter = adapter
        binding.rvNotices.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // Loads the next page once the last item is visible. For example, with 20
                    // items, seeing index 19 makes 19 + 1 == 20. The loading flag is set before
                    // the request so that further scroll callbacks do not start duplicate
                    // requests.
                    if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.itemCount) {
                        if (!viewModel.getLoading() && viewModel.getHasMore()) {
                            viewModel.setLoading(true)
                            if (isOnlineCourse) viewModel.loadNotices(
                                courseId = courseId
                            )
                            else viewModel.loadAnnouncements(batchId = batchId)
                        }
                    }
                }
                // Tells the host whether the list has scrolled past its first item. Position 0, or
                // no layout manager, reports false.
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                    listener?.onScrollChanged(true)
                } else {
                    listener?.onScrollChanged(false)
                }
            }
        })
        observeViewModel()
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        val timer = Timer()

        if (!isOnlineCourse) {
            // Help videos are offered only in batch mode.
            setupHelpVideo()
        }
        subscribeToRxBus()
    }


    private fun onRefreshRequested() {
        // Pull-to-refresh reloads only when isProgressShowing returns false.
        if (!isProgressShowing()) {
            reloadNotices()
        }
    }

    /**
     * The subscription goes into disposables, so it stops when the view is destroyed; events are
     * handled by onRxEvent.
     */
    fun subscribeToRxBus() {
        disposables.add(
            (requireActivity().applicationContext as ValmeraApplication)
                .appComponent()
                .eventBus()
                .subscribe { onRxEvent(it) }
        )
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    override fun hideProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * itemPosition is used directly as an index into notices, so adapter positions must line up
     * with list indices.
     */
    override fun onAcceptRejectClicked(status: Int, itemPosition: Int) {
        notices?.let {
            viewModel.acceptRejectAnnouncement(it[itemPosition].id, status)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, granted: Boolean) {
        // A grant only ends the request; the download is not retried, so the user has to tap
        // again.
        if (!granted) {
            showErrorCode(R.string.storage_permission_for_announcements)
        }
    }

    /**
     * Clears the list in place and pushes the empty list to the adapter before resetting
     * pagination, so the next request is for page one and nothing old stays on screen.
     */
    fun reloadNotices() {
        onActivityRefresh()
        notices?.let {
            it.clear()
            adapter?.updateNotices(it)
        }
        viewModel.resetPagination()
        if (isOnlineCourse) viewModel.loadNotices(
            courseId = courseId
        )
        else viewModel.loadAnnouncements(batchId = batchId)
    }

    fun setupHelpVideo() {
        // Picks the first non-null help video whose type matches the announcement help type. If
        // none matches, the previous helpVideo value is kept.
        viewModel.getHelpVideos()?.firstOrNull {
            it != null && it.type == AppConstants.HelpVideoType.MAKE_ANNOUNCEMENT.value
        }?.let {
            helpVideo = it
        }
        // Shown only when a matching video exists and a batch is selected. The click listener is
        // attached in either case, and it does nothing while helpVideo is null.
        if (helpVideo == null || !viewModel.isBatchSelected()) binding.helpVideoLayout.helpVideoContainer.visibility = View.GONE
        else {
            binding.helpVideoLayout.helpVideoContainer.visibility = View.VISIBLE
            binding.helpVideoLayout.helpVideoText.text = helpVideo?.buttonText
        }
        binding.helpVideoLayout.helpVideoContainer.setOnClickListener { onHelpVideoClick(it) }
    }

    /**
     * Updates the values used for the compose intent and the permission check without reloading
     * the list.
     */
    fun setBatchInfo(batchCode: String?, batchOwnerId: Int) {
        this.batchCode = batchCode
        this.batchOwnerId = batchOwnerId
    }

    fun onDownloadClick(pos: Int) {
        when {
            // An item whose status equals 2 is ignored. Otherwise, with write permission the item
            // is handed to the host; without it, permission is requested with request code 1, and
            // the answer arrives in onPermissionsGranted.
            notices?.get(pos) != null && notices!![pos].status == 2 -> return
            isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                notices?.let { listener?.onDownloadNotice(it[pos]) }
            }
            else -> requestPermissionsLegacy(
                1,
                *viewModel.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    private fun onHelpVideoClick(view: View) {
        helpVideo?.let { DeeplinkRouter.openHelpVideo(requireActivity(), it) }
    }

    fun showCreateDialog() {
        // The dialog is built on every call but shown only when the batch has no students. Its
        // confirm button asks the host to open the add-students flow.
        val builder = ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.no_student_in_batch_to_allot_announcement),
            getString(R.string.add_students),
            object : ImageMessageDialog.ButtonListener {
                override fun onConfirm(from: Int) {
                    listener?.onAddStudents()
                }

                override fun onCancel(from: Int) {

                }
            }, true,
            getString(R.string.cancel_caps), true
        )
        // Nothing happens unless the host's isCoowner check passes through isTrue.
        if(listener?.isCoowner().isTrue()){
            // totalStudents comes from the latest successful announcement response and is 0 before
            // any response, so an early tap shows the no-students dialog.
            if (totalStudents > 0) {
                if (canCreateAnnouncement()) {
                    val intent = Intent(activity, CreateMessageActivity::class.java)
                    if (isOnlineCourse) {
                        intent.putExtra("PARAM_COURSE_ID", courseId)
                        intent.putExtra(
                            "PARAM_IS_ONLINE_COURSE",
                            isOnlineCourse
                        )
                        intent.putExtra(
                            "param_message_type",
                            "type_online_course_announcement"
                        )
                    } else {
                        intent.putExtra("PARAM_BATCH_CODE", batchCode)
                        intent.putExtra("PARAM_BATCH_ID", batchId)
                        intent.putExtra("PARAM_BATCH_NAME", batchName)
                        intent.putExtra(
                            "param_message_type",
                            "type_announcement"
                        )
                    }
                    // After launching the compose screen with request code 555, a click event is
                    // tracked with the batch name when one is known, the batch id, and the current
                    // user id, or -1 when there is none.
                    startActivityForResult(intent, 555)
                    val properties: HashMap<String, Any> = HashMap()
                    batchName?.let {
                        properties["batch_name"] = it
                    }
                    properties["batch_id"] = batchId
                    properties["tutor_id"] = viewModel.getDataManager()
                        .getCurrentUserId() ?: -1L
                    WebEngageCentralizedEvents.trackEvent(
                        "batch_announcement_create_announcement_click",
                        properties,
                        requireContext()
                    )

                } else {
                    showErrorCode(R.string.faculty_access_error)
                }
            } else {
                // The isShowing check keeps repeated taps from stacking dialogs.
                if (!builder.isShowing) builder.show()
            }
        }
    }

    // Allowed when there is no batch owner or co-owner settings, for the owner, or when co-owners may post announcements
    fun canCreateAnnouncement(): Boolean {
        // For example, an online-course instance has no stored owner id, so batchOwnerId is -1 and
        // this returns true at the first check.
        return batchOwnerId == -1 || coownerSettings == null
                || viewModel.isCurrentUserId(batchOwnerId)
                || coownerSettings?.announcementPermission == AppConstants.YesNo.YES.value
    }

    /**
     * All three observers are bound to the view lifecycle, so they detach with the view and are
     * attached again when initViews runs for a new view.
     */
    fun observeViewModel() {
        viewModel.getAnnouncementLiveData().observe(viewLifecycleOwner, Observer { resource ->
            onAnnouncementState(resource)
        })
        viewModel.getNoticeLiveData().observe(viewLifecycleOwner, Observer { resource ->
            onNoticeListState(resource)
        })
        viewModel.getActionLiveData().observe(viewLifecycleOwner, Observer { resource ->
            onRefreshState(resource)
        })
    }

    /**
     * Adapter callback that follows the same mode split as the create button.
     */
    override fun onCreateNoticeClicked() {
        if (isOnlineCourse) {
            openCreateMessage()
        } else {
            showCreateDialog()
        }
    }

    /**
     * Does the same permission check, intent setup and tracking as showCreateDialog, but without
     * the student-count check. It does nothing when there is no listener or the host reports that
     * the user is not a co-owner.
     */
    fun openCreateMessage() {
        listener?.let {
            if (it.isCoowner()) {
                if (canCreateAnnouncement()) {
                    val intent = Intent(activity, CreateMessageActivity::class.java)
                    if (isOnlineCourse) {
                        intent.putExtra("PARAM_COURSE_ID", courseId)
                        intent.putExtra(
                            "PARAM_IS_ONLINE_COURSE",
                            isOnlineCourse
                        )
                        intent.putExtra(
                            "param_message_type",
                            "type_online_course_announcement"
                        )
                    } else {
                        intent.putExtra("PARAM_BATCH_CODE", batchCode)
                        intent.putExtra("PARAM_BATCH_ID", batchId)
                        intent.putExtra("PARAM_BATCH_NAME", batchName)
                        intent.putExtra(
                            "param_message_type",
                            "type_announcement"
                        )
                    }
                    startActivityForResult(intent, 555)
                    val properties: HashMap<String, Any> = HashMap()
                    batchName?.let {
                        properties["batch_name"] = it
                    }
                    properties["batch_id"] = batchId
                    properties["tutor_id"] = viewModel.getDataManager()
                        .getCurrentUserId() ?: -1L
                    WebEngageCentralizedEvents.trackEvent(
                        "batch_announcement_create_announcement_click",
                        properties,
                        requireContext()
                    )

                } else {
                    showErrorCode(R.string.faculty_access_error)
                }
            }
        }
    }

    private fun onAnnouncementState(resource: Resource<*>) {
        // A null status throws here. An error only stops the spinner, so the rows already loaded
        // stay in place.
        when (resource.status!!) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> hideProgress()
            ResourceStatus.SUCCESS -> {
                hideProgress()
                (resource.data as? AnnouncementHistoryData)?.let {
                    // Rows are appended only when the response carries them, and the student count
                    // falls back to 0 when absent.
                    it.announcementData?.let { notices -> appendNotices(notices) }
                    totalStudents = it.totalStudentsInBatch ?: 0
                }
            }
            else -> {}
        }
    }

    private fun onNoticeListState(resource: Resource<*>) {
        when (resource.status!!) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> hideProgress()
            ResourceStatus.SUCCESS -> {
                hideProgress()
                // A response whose data is not an ArrayList is ignored after the spinner stops.
                val data = resource.data as? ArrayList<NoticeHistoryItem>
                data?.let { appendNotices(it) }
            }
            else -> {}
        }
    }

    /**
     * A successful action, such as accept or reject, reloads the whole list so that the updated
     * state comes from the server.
     */
    private fun onRefreshState(resource: Resource<*>) {
        when (resource.status!!) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> hideProgress()
            ResourceStatus.SUCCESS -> {
                hideProgress()
                onSuccessRefresh()
            }
            else -> {}
        }
    }

    /**
     * Contract the host activity must meet, checked in onAttach.
     */
    interface FragmentListener {
        fun onDownloadNotice(noticeHistory: NoticeHistoryItem)

        fun onAddStudents()

        /**
         * Receives true once the list has scrolled past its first item, and false otherwise.
         */
        fun onScrollChanged(show: Boolean)

        /**
         * Gates both create flows; when it returns false, neither the compose screen nor the
         * no-students dialog opens.
         */
        fun isCoowner(): Boolean

    }


}
