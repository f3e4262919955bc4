/*
 * Lists the content of one course folder page by page, shows a header card for a chosen video, and
 * routes taps on items to players, a PDF viewer, test screens or purchase sheets. initViews reads
 * the arguments, builds the adapter, and wires scroll paging, pull-to-refresh and an event-bus
 * subscription for downloads. It then calls refreshContent, which goes through loadContent to
 * presenter.fetchContent; the presenter answers through showContentList or showError. Most lock
 * and purchase decisions combine purchaseState, read from the host set in onAttach, with each
 * item's locked flag. Actions that need storage permission park their model in a field, and
 * onPermissionsGranted resumes them.
 */
package coursecontent

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import co.valmera.app.ui.base.ResourceStatus

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.analytics.AnalyticsEventType
import events.EventTracker
import app.deeplink.DeeplinkTestLauncher
import app.deeplink.logException
import app.deeplink.safeLong
import app.roadblock.ConfirmationDialog
import app.di.payment.booleanToTriState
import app.di.payment.isNoInt
import app.di.payment.isNotEmpty
import app.di.payment.isYesInt
import app.ui.base.BasePermissionFragment
import app.ui.base.Resource

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_content.*

import java.util.Timer

import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

/**
 * Presenter callbacks arrive through VideoStoreView2, row events through
 * ContentUpdatesAdapter.Listener, and app bar movement through onOffsetChanged, which, together
 * with the list scroll offset, decides whether pull-to-refresh is enabled.
 */
class CourseContentFragment : BasePermissionFragment(), VideoStoreView2,
    ContentUpdatesAdapter.Listener,
    AppBarLayout.OnOffsetChangedListener {

    companion object {

        /**
         * Builds a list-mode instance. initViews reads these three keys back, and isFreeContent
         * (default -1) is passed to every fetch made by loadContent.
         */
        fun newInstance(folderId: Int, courseId: Int, isFreeContent: Int = -1): CourseContentFragment {
            val args = Bundle()
            args.putInt("PARAM_FOLDER_ID", folderId)
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putInt("PARAM_IS_FREE_CONTENT", isFreeContent)
            val fragment = CourseContentFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a detail-mode instance with folder id -1 and the serialized item. In this mode
         * showContentList ignores the fetched list and binds this item into the header, and
         * setupSearch hides the search bar.
         */
        fun newDetailInstance(courseId: Int, contentData: ContentBaseModel): CourseContentFragment {
            val args = Bundle()
            args.putBoolean("PARAM_IS_DETAIL_VIEW", true)
            args.putInt("PARAM_FOLDER_ID", -1)
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putBoolean("PARAM_IS_DETAIL_VIEW", true)
            args.putSerializable("PARAM_CONTENT_MODEL", contentData)
            val fragment = CourseContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Injected in initViews2 during onCreateView. loadContent checks that it is initialized before
     * it uses it.
     */
    @Inject
    lateinit var presenter: VideoStorePresenter<VideoStoreView2>

    /**
     * Set in initViews. loadContent force-unwraps it, so content can only be fetched after
     * initViews has run. getInt gives 0 when the key is absent.
     */
    private var folderId: Int? = null
    /**
     * -1 is passed to fetchContent as a null course id.
     */
    private var courseId: Int = -1
    private var isDetailView: Boolean = false
    private var adapter: ContentUpdatesAdapter? = null
    /**
     * -1 is the default. Every caller passes -1 in place of null.
     */
    internal var isFreeContent: Int? = null

    /**
     * Host activity, set in onAttach and cleared in onDestroy. Every call goes through ?., so
     * after destroy these calls do nothing.
     */
    private var listener: VideoStoreView? = null
    /**
     * Present only in detail mode. showContentList force-unwraps it there.
     */
    private var contentModel: ContentBaseModel? = null
    /**
     * Replaced on every non-empty query change, so only the last text typed within 500 ms reaches
     * SearchTextTask.
     */
    internal var searchTimer: Timer? = null
    /**
     * Taken from the application in initViews2 and handed to the adapter in initViews.
     */
    internal var offlineManager: OfflineManager? = null
    /**
     * Holds the event-bus subscription. It is disposed in onDestroy.
     */
    private var disposables: CompositeDisposable? = null


    /**
     * Bound to the looper of the thread that creates the fragment. Pending callbacks are removed
     * in onDestroy.
     */
    val handler = Handler()
    /**
     * Copied from the reset argument of the latest loadContent. showContentList rebinds the header
     * only when it is true, so later appended pages leave the header alone.
     */
    private var shouldResetList = true

    override fun hideProgress() {
        swipe_refresh_layout?.isRefreshing = false
    }

    /**
     * updateSwipeEnabled allows pull-to-refresh only while this value and appBarOffset are both 0.
     */
    internal var scrollOffset = 0
    private var appBarOffset = 0

    override fun showProgress() {
        swipe_refresh_layout?.isRefreshing = true
    }


    /**
     * Item waiting on permission request 72. It is resumed in onPermissionsGranted.
     */
    private var pdfModel: ContentBaseModel? = null
    /**
     * These two fields hold the item and the isTest flag from onContentOpenRequested while
     * permission request 73 is pending.
     */
    private var pendingModel:ContentBaseModel?=null
    private var pendingSampling:Boolean?=null



    /**
     * Must build the adapter before refreshContent, because loadContent only clears items and
     * resets paging when an adapter exists. The search timer and search listeners are set up after
     * the first load has been requested.
     */
    override fun initViews(view: View) {

        // Each getInt falls back to 0, or to the given default, when the key is missing.
        folderId = requireArguments().getInt("PARAM_FOLDER_ID")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        isFreeContent = requireArguments().getInt("PARAM_IS_FREE_CONTENT", -1)
        isDetailView = arguments?.getBoolean("PARAM_IS_DETAIL_VIEW") ?: false

        PublishSubject.create<Any>()
        disposables = CompositeDisposable()

        arguments?.apply {
            if (containsKey("PARAM_CONTENT_MODEL")) {
                contentModel = getSerializable("PARAM_CONTENT_MODEL") as ContentBaseModel
            }
        }

        appBarLayout.addOnOffsetChangedListener(this)

        // Starts empty. showContentList appends each fetched page.
        adapter = ContentUpdatesAdapter(ArrayList(), this, isBatchSelected = presenter.isBatchSelected(), courseId = courseId)
        rv_content.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_content.adapter = adapter

        adapter?.setOfflineManager(offlineManager)

        // Pages in more content when the last row becomes visible. Each scroll also records the
        // offset so that pull-to-refresh is enabled only at the very top.
        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any failure while paging is printed and swallowed, so scrolling keeps working.
                try {
                    scrollOffset = rv_content.computeVerticalScrollOffset()
                    updateSwipeEnabled()

                    // Converts the last visible index to a count. With 20 rows and index 19
                    // visible, 19 + 1 = 20 equals itemCount and triggers the next page. With
                    // nothing visible the index is -1, so an empty list also matches; hasMore and
                    // isFetching guard both cases.
                    val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1

                    if (lastVisibleItem == recyclerView.adapter!!.itemCount) {

                        if (!presenter.isFetching() && presenter.hasMore()) {
                            loadContent(false, isFreeContent ?: -1)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Reloads from the first page. The spinner is stopped at once, and the presenter's
        // showProgress and hideProgress control it afterwards.
        swipe_refresh_layout.setOnRefreshListener {
            loadContent(true, isFreeContent ?: -1)
            swipe_refresh_layout.isRefreshing = false
        }

        // Work is subscribed on the io scheduler and observed on the main thread, so adapter
        // updates run on the UI thread. A DownloadSocketEvent with an id only redraws rows. A
        // DownloadUpdateSocketEvent redraws rows, or reloads the whole list when isDeleted is set.
        disposables?.add(
            (applicationSafe as ValmeraApplication).eventBus
                .toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    when (data) {
                        is DownloadSocketEvent -> data.let {
                            if (data.id != null) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        is DownloadUpdateSocketEvent -> data.let {
                            if (data.isDeleted) {
                                try {
                                    // A failed reload is logged so the subscription keeps
                                    // receiving events.
                                    refreshContent()
                                } catch (e: Exception) {
                                    e.logException()

                                }

                            } else
                                adapter?.notifyDataSetChanged()
                        }

                    }
                }, {
                    // Under RxJava rules an error ends the subscription, so no further download
                    // events are handled after this point.
                    Log.d("sdf", it.message.toString())
                })
        )
        // First load. It resets paging and clears the adapter before fetching.
        refreshContent()

        // Tapping anywhere on the search row expands the SearchView and hides the placeholder
        // label.
        layout_search.setOnClickListener {
            val searchView = search_view
            if (searchView.isIconified) {
                tv_search.visibility = View.GONE
                searchView.isIconified = false
            }
        }

        searchTimer = Timer()
        setupSearch()
    }

    /**
     * In detail mode the search row is removed and no listeners are attached.
     */
    private fun setupSearch() {
        if (isDetailView) {
            layout_search.visibility = View.GONE
            return
        }

        val searchView = search_view


        // Paints the SearchView's internal plate white.
        val plate = searchView.findViewById<View>(com.draw.vj.R.id.search_plate)
        plate.setBackgroundColor(resources.getColor(com.otpless.R.color.white))

        searchView.setOnSearchClickListener { tv_search.visibility = View.GONE }

        // Returning false lets SearchView perform its default close after the label is shown
        // again.
        searchView.setOnCloseListener {
            tv_search.visibility = View.VISIBLE
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false keeps the default submit handling. Searching is driven entirely by
            // text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the text drops the query and reloads from page one. This happens only
                // while the view has a nonzero width.
                if (TextUtils.isEmpty(newText)) {

                    if (search_view.width > 0) {
                        presenter.setSearchQuery(null)
                        loadContent(true, isFreeContent ?: -1)
                    }

                } else {
                    // A cancelled Timer cannot schedule again, so a new one is made each time. For
                    // example, typing "a" then "b" within 500 ms cancels the "a" task, and only
                    // "ab" is searched.
                    searchTimer?.cancel()
                    searchTimer = Timer()
                    searchTimer!!.schedule(SearchTextTask(this@CourseContentFragment, newText), 500)
                }
                return true
            }
        })
    }

    /**
     * In list mode it appends the page, then chooses between the empty state and the list. It
     * binds the header only on the first page after a reset with no active query. In detail mode
     * it shows only the passed item. Both modes finish by updating the purchase bar, except for
     * the early returns.
     */
    override fun showContentList(model: GetBatchContentModel.BatchContentModel?) {
        if (!isDetailView) {
            // Precondition in list mode: the model must be non-null.
            model!!.contentList?.let { adapter!!.appendContent(it) }
            if (adapter!!.itemCount < 1) {
                ll_no_content.visibility = View.VISIBLE
                ll_top_video_view.visibility = View.GONE
                ll_no_connection.visibility = View.GONE

                // The search row stays visible when a query is active, so a search with no results
                // can still be edited.
                if (presenter.getSearchQuery() == null)
                    layout_search.visibility = View.GONE

                return
            } else {
                ll_no_content.visibility = View.GONE
                ll_no_connection.visibility = View.GONE

                // Pages appended by scrolling and search results leave the header untouched.
                if (presenter.getSearchQuery() == null && shouldResetList) {
                    ll_top_video_view.visibility = View.GONE

                    // Looks only at this page's items. If the page has no video, the header stays
                    // hidden.
                    val video = model.contentList!!.firstOrNull { it.type == AppConstants.ContentKind.VIDEO.value }


                    if (video == null) {
                        updatePurchaseBar()
                        return
                    }
                    bindTopContent(video)
                }
            }
        } else {
            ll_no_content.visibility = View.GONE
            ll_top_video_view.visibility = View.VISIBLE
            ll_no_connection.visibility = View.GONE
            (ll_top_video_view?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0
            if (isDetailView) {
                bindTopContent(contentModel!!)
            }
        }
        updatePurchaseBar()
    }

    /**
     * Hides the bar when the host reports a purchase. Otherwise it shows a buy button when
     * getExpiryTime is above 0. The value is divided by 100 before formatting; for example, 49900
     * becomes "499.0" and is passed to CurrencyFormatter.format with 2.
     */
    private fun updatePurchaseBar() {
        if (listener?.isPurchased() == true) {
            ll_purchase?.visibility = View.GONE
            return
        }

        val expiryTime = listener?.getExpiryTime() ?: 0L

        if (expiryTime > 0) {
            ll_purchase.visibility = View.VISIBLE
            val btnPurchase = btn_purchase
            val text = String.format(getString(R.string.buy_now_for), CurrencyFormatter.getInstance().format((expiryTime / 100.0).toString(), 2))
            btnPurchase.text = text

            // The setDeleteFlag call only runs when the presenter reports isInitialized.
            btnPurchase.setOnClickListener {
                trackCourseContentClick()
                if (presenter.isInitialized())
                    listener?.setDeleteFlag("fb_mobile_initiated_checkout", false)
            }
        } else {
            ll_purchase?.visibility = View.GONE

        }
    }

    /**
     * Clears the list and replaces everything with the no-connection panel showing the message.
     */
    override fun showError(message: String?) {
        adapter?.clearItems()
        ll_top_video_view.visibility = View.GONE
        ll_no_content.visibility = View.GONE
        ll_no_connection.visibility = View.VISIBLE
        tv_no_connection_msg.text = message
    }

    override fun onDownloadToggled(model: ContentBaseModel, isDownloadAvailable: Boolean) {
        handleDownload(model, isDownloadAvailable)
    }

    /**
     * Fills the shared header view from one item. Because the same views are reused for every
     * bind, each optional part is explicitly shown or hidden. Color strings that fail
     * Color.parseColor are caught, so the text still appears in its default colors.
     */
    private fun bindTopContent(model: ContentBaseModel) {

        ll_top_video_view.visibility = View.VISIBLE
        ViewUtils.loadImage(iv_thumbnail, model.thumbnailUrl, R.drawable.course_placeholder)

        tv_title.text = model.name

        // The emblem goes in tv_tag1. It is hidden when the emblem is absent or has empty text.
        val emblem = model.emblem
        if (emblem != null) {
            if (!TextUtils.isEmpty(emblem.text)) {
                val tag1View = tv_tag1
                tag1View.visibility = View.VISIBLE
                tag1View.text = emblem.text
                try {
                    if (!TextUtils.isEmpty(emblem.color)) tag1View.setTextColor(Color.parseColor(emblem.color))
                    if (!TextUtils.isEmpty(emblem.bgColor))
                        tag1View.setBackgroundColor(Color.parseColor(emblem.bgColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else tv_tag1.visibility = View.GONE
        } else tv_tag1.visibility = View.GONE

        // The tag uses the same rules in tv_tag2.
        val tag = model.tag
        if (tag != null) {
            if (!TextUtils.isEmpty(tag.text)) {
                val tag2View = tv_tag2
                tag2View.visibility = View.VISIBLE
                tag2View.text = tag.text
                try {
                    if (!TextUtils.isEmpty(tag.color)) tag2View.setTextColor(Color.parseColor(tag.color))
                    if (!TextUtils.isEmpty(tag.bgColor)) tag2View.setBackgroundColor(Color.parseColor(tag.bgColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else tv_tag2.visibility = View.GONE
        } else tv_tag2.visibility = View.GONE


        val description = model.description
        if (TextUtils.isEmpty(description))
            tv_description.visibility = View.GONE
        else {
            // Measured on trimmed text. Longer descriptions start collapsed to 200 characters with
            // a read-more link.
            if (description!!.trim().length > 200) {
                setReadMoreText(description)
            } else tv_description.text = description
        }

        // The buy state applies when purchaseState is not true and the item's locked value fails
        // isNoInt. A null purchaseState therefore counts as not purchased. Its click only records
        // the course-content tap.
        if (purchaseState != true && !model.locked.isNoInt()) {
            iv_play.visibility = View.GONE
            tv_play_buy.text = getString(R.string.buy_course)
            ll_play_buy.setOnClickListener {
                trackCourseContentClick()
            }
        } else {

            iv_play.visibility = View.VISIBLE
            tv_play_buy.text = getString(R.string.play_video)
            ll_play_buy.setOnClickListener {
                // Items with threshold text open the restriction sheet instead of the player, and
                // no view is tracked.
                if (TextUtils.isEmpty(model.thresholdText)) {
                    openVideoPlayer(model)
                    presenter.trackContentView(
                        AnalyticsEventType.CONTENT_VIEW.eventId,
                        courseId,
                        purchaseState.booleanToTriState(),
                        folderId,
                        model.id,
                        model.type,
                        null,
                        null
                    )
                } else {
                    showBuyBottomSheet()
                }
            }
        }

        // Resets every limit view before deciding which ones apply to this item.
        ll_views_remaining.visibility = View.GONE
        ll_duration_remaining.visibility = View.GONE
        tv_threshold.visibility = View.GONE
        pb_view_progress.visibility = View.GONE

        // Threshold text takes priority. When it is set, the views and duration counters are not
        // shown.
        if (!TextUtils.isEmpty(model.thresholdText)) {
            tv_threshold.visibility = View.VISIBLE
            tv_threshold.text = model.thresholdText
            if (!TextUtils.isEmpty(model.thresholdColor)) {
                try {
                    tv_threshold.setTextColor(Color.parseColor(model.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        } else {
            // Needs a max count other than -1 and a label. If the color is missing or cannot be
            // parsed, a fixed fallback color is used.
            if (model.videoMaxCount != null && model.videoMaxCount!! != -1 && !TextUtils.isEmpty(model.videoCountKey)) {
                ll_views_remaining.visibility = View.VISIBLE
                tv_views_remaining.text = model.videoCountKey
                try {
                    tv_views_remaining.setTextColor(Color.parseColor(model.videoCountColor))

                } catch (e: Exception) {
                    tv_views_remaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()

                }

            }
            // Same rule for duration: a max duration other than -1L and a label.
            if (model.videoMaxDuration != null && model.videoMaxDuration!! != -1L && !TextUtils.isEmpty(model.videoDurationKey)) {
                ll_duration_remaining.visibility = View.VISIBLE
                tv_duration_remaining.text = model.videoDurationKey
                try {
                    tv_duration_remaining.setTextColor(Color.parseColor(model.videoDurationColor))

                } catch (e: Exception) {
                    tv_duration_remaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()

                }

            }
        }


        // Progress is shown only for a seek strictly inside the video. For example, lastSeek 300
        // and duration 1200 give 25. A seek of 0, or one at or past the duration, leaves the bar
        // hidden. A duration of 1 or less makes the range empty, so it never divides by zero.
        if (model.lastSeek != null) {
            val lastSeek = model.lastSeek!!.toLong()
            val duration = model.duration.safeLong()
            if (lastSeek in 1..(duration - 1)) {
                pb_view_progress.visibility = View.VISIBLE
                pb_view_progress.progress = ((lastSeek.toFloat() / duration.toFloat()) * 100).toInt()
            }
        }
    }


    /**
     * Locked items post the course event and open the purchase sheet. Unlocked items without
     * threshold text post the event and ask the host to show the detail, and name must be non-null
     * there. Threshold items only show the restriction sheet.
     */
    override fun onContentClicked(model: ContentBaseModel) {
        // The flag is sent only when purchaseState is exactly false, so it is not sent when no
        // host is attached.
        if (purchaseState == false && model.locked.isNoInt())
            listener?.setDeleteFlag("viewed_course_free_video", false)

        if (model.locked == AppConstants.YesNo.YES.value) {
            presenter.postCourseEvent(courseId, model.id, model.type, folderId ?: -1)
            showPurchaseSheet()
        } else if (TextUtils.isEmpty(model.thresholdText)) {
            presenter.postCourseEvent(courseId, model.id, model.type, folderId ?: -1)
            listener?.showContentDetail(courseId, model, listener?.getExpiryTime()
                    ?: 0L, model.name!!)

        } else {
            showBuyBottomSheet()
        }
    }

    /**
     * Reuses the purchase layout as a plain notice. The back button is hidden, and the main button
     * only dismisses.
     */
    private fun showBuyBottomSheet() {

        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val dialog = BottomSheetDialog(requireContext())
        val btnPurchase = dialogView.findViewById<Button>(R.id.btn_purchase)
        val btnClose = dialogView.findViewById<View>(R.id.btn_go_back)
        val titleTv = dialogView.findViewById<TextView>(R.id.title_tv)
        val descriptionTv = dialogView.findViewById<TextView>(R.id.description_tv)

        titleTv.text = resources.getString(R.string.video_restriction_title)
        descriptionTv.text = resources.getString(R.string.video_restriction_text)
        btnClose.visibility = View.GONE

        btnPurchase.text = resources.getString(R.string.done)

        btnPurchase.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        dialog.show()
    }

    override fun onContentPreview(model: ContentBaseModel) {
    }

    /**
     * Posts the course event before any check, so it is sent even when the item ends up on the
     * purchase sheet.
     */
    override fun onContentSelected(item: ContentBaseModel) {
        presenter.postCourseEvent(courseId, item.id, item.type, folderId ?: -1)
        if (purchaseState == false && item.locked.isNoInt())
            listener?.setDeleteFlag("viewed_course_free_video", false)

        // Purchased, or not locked: play, unless threshold text calls for the restriction sheet.
        // Everything else goes to the purchase sheet.
        if (purchaseState == true || !item.locked.isYesInt())
            if (TextUtils.isEmpty(item.thresholdText)) {
                openVideoPlayer(item)

            } else {
                showBuyBottomSheet()
            }
        else {
            showPurchaseSheet()
        }
    }


    /**
     * Forwards the same status to the presenter twice: once with the full model and error, and
     * once with only the ids.
     */
    override fun onContentStatusChanged(contentModel: ContentBaseModel, status: Int, error: String?) {
        presenter.downloadContentOffline(contentModel, status, error)
        presenter.addOfflineCourseContent(status, contentModel.id, contentModel.type)
    }

    /**
     * YouTube items open PlayVideoActivity without a result. Every other video type opens
     * OnlineExoPlayerActivity for result 71, which onActivityResult uses to reload and possibly
     * show the sampling sheet.
     */
    private fun openVideoPlayer(model: ContentBaseModel) {
        if (model.isSamplingEnabled == 0)
            listener?.showEmptyState()

        model.sourceType = ViewUtils.toSourceType(AppConstants.SourceType.COURSE.value)
        val availableQuota = model.videoMaxCount?.toInt()
        val maxDuration = model.videoMaxDuration?.toLong()
        // The id passed to PlayVideoActivity is extracted from the item url.
        if (model.videoType == CurrencyFormatter.ContentType.YOUTUBE.type) {

            startActivity(Intent(context, PlayVideoActivity::class.java).putExtra("PARAM_SOURCE", "Course")
                .putExtra("PARAM_SOURCE_ID", courseId.toString())
                .putExtra("PARAM_IS_HIDE_SUGGESTION", true)

                .putExtra("PARAM_VIDEO_ID", DateUtils2.extractVideoId(model.url)))

        } else if (model.videoType == CurrencyFormatter.ContentType.EXO_HOSTED.type) {

            val lastSeek = model.lastSeek
            val duration = model.durationInMiliSecond
            // A video watched to the end restarts from 0. For example, lastSeek 60000 with
            // durationInMiliSecond 60000 becomes 0.
            if (lastSeek != null && lastSeek == duration)
                model.lastSeek = 0

            // The exo player intent carries the fragment's course id on the model.
            model.courseId = courseId


            val intent = OnlineExoPlayerActivity.getIntent(requireContext(), model, 1)
                .putExtra("PARAM_SAMPLING_ENABLED", model.isSamplingEnabled.isYesInt())
                .putExtra("PARAM_SAMPLING_DURATION", model.samplingDuration)
            startActivityForResult(intent, 71)

        } else {
            val lastSeek = model.lastSeek
            val duration = model.durationInMiliSecond
            if (lastSeek != null && lastSeek == duration)
                model.lastSeek = 0

            model.courseId = courseId

            val intent = OnlineExoPlayerActivity.getIntent(requireContext(), model, 1)
                .putExtra("PARAM_SAMPLING_ENABLED", model.isSamplingEnabled.isYesInt())
                .putExtra("PARAM_SAMPLING_DURATION", model.samplingDuration)
            startActivityForResult(intent, 71)


        }
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative values as it collapses.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarOffset = verticalOffset
        updateSwipeEnabled()
    }

    internal fun updateSwipeEnabled() {
        swipe_refresh_layout.isEnabled = appBarOffset == 0 && scrollOffset == 0
    }

    /**
     * For a folder, the item's own id is sent in the folder slot. Other items use the folder
     * currently shown.
     */
    override fun onContentViewed(model: ContentBaseModel) {

        if (model.type == AppConstants.ContentKind.FOLDER.value) {
            presenter.trackContentView(
                AnalyticsEventType.CONTENT_VIEW.eventId,
                courseId,
                purchaseState.booleanToTriState(),
                model.id,
                model.id,
                model.type,
                null,
                null
            )
        }
        else
            presenter.trackContentView(
                AnalyticsEventType.CONTENT_VIEW.eventId,
                courseId,
                purchaseState.booleanToTriState(),
                folderId,
                model.id,
                model.type,
                null,
                null
            )
    }

    /**
     * The model is stored before the permission check, so request 72 can resume the download once
     * permission is granted.
     */
    override fun onDownloadRequested(context: Context, model: ContentBaseModel) {
        pdfModel = model
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            adapter?.downloadContent(context, model, this@CourseContentFragment)
        } else {
            val requests = presenter.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissionsLegacy(72, *requests)
        }
    }

    /**
     * Sends the attempt_test_click event, then opens a native test through InstructionsActivity
     * (request 69) or a web test through CMSWebviewActivity (request 70). Both results reload the
     * list.
     */
    private fun openTestContent(contentData: ContentBaseModel) {
        val properties = hashMapOf<String, Any>()
        properties["course_id"] = contentData.courseId
        contentData.courseName?.let { properties["course_name"] = it }
        contentData.name?.let {
            properties["test_name"] = it
        }
        properties["screen_name"] = "course_content"
        EventTracker.trackEvent("attempt_test_click", properties, requireContext())

        if (contentData.isTestNative == AppConstants.YesNo.YES.value) {
            startActivityForResult(Intent(context, InstructionsActivity::class.java)
                .putExtra("PARAM_TEST_ID", contentData.testId)
                .putExtra("PARAM_CMS_ACT", contentData.cmsAccessToken), 69)
        } else {
            // Uses the solution url only when the test type matches, numberOfAttemptsRemaining
            // equals the NO value, and solutionUrl is not empty. In all other cases testUrl is
            // used.
            val url: String? = if (contentData.typeOfTest == AppConstants.TestType.TESTBOOK.value && contentData.numberOfAttemptsRemaining == AppConstants.YesNo.NO.value && contentData.solutionUrl.isNotEmpty()) contentData.solutionUrl else contentData.testUrl
            startActivityForResult(Intent(context, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", url), 70)

        }

    }

    /**
     * Parks the item and its isTest flag, then continues directly or after permission request 73.
     */
    override fun onContentOpenRequested(contentData: ContentBaseModel, isTest: Boolean) {
        pendingModel = contentData
        pendingSampling = isTest

        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            handleContentClick(contentData, isTest)
        } else {
            val permissions =
                presenter.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissionsLegacy(73, *permissions)
        }
    }

    /**
     * Posts the course event first. Tests open regardless of lock state. Other items open only
     * when purchased or not locked with the yes value; otherwise the purchase sheet is shown.
     */
    private fun handleContentClick(contentData: ContentBaseModel, isTest: Boolean) {
        presenter.postCourseEvent(courseId, contentData.id, contentData.type, folderId ?: -1)

        when {
            isTest -> openTestContent(contentData)
            purchaseState == true || !contentData.locked.isYesInt() -> handleUnlockedContent(contentData)
            else -> showPurchaseSheet()
        }
    }

    /**
     * The first matching branch wins. The locked branch is reached only when purchaseState is
     * true. Example: with totalAttempts 3, remaining 1 takes the partial branch, while remaining 3
     * opens the test directly.
     */
    private fun handleUnlockedContent(contentData: ContentBaseModel) {
        when {
            contentData.locked.isYesInt() -> showTemporarilyLockedMessage(contentData)
            contentData.typeOfTest == AppConstants.TestType.TESTBOOK.value -> handleTestbookContent(contentData)
            contentData.totalAttempts == -1 -> handleUnlimitedAttemptsContent(contentData)
            contentData.numberOfAttemptsRemaining < contentData.totalAttempts -> handlePartialAttemptsContent(contentData)
            else -> openTestContent(contentData)
        }
    }

    /**
     * The toast appends the item's scheduledMessage to the fixed locked text.
     */
    private fun showTemporarilyLockedMessage(contentData: ContentBaseModel) {
        Toast.makeText(
            requireContext(),
            "${getString(R.string.content_locked_temporarily_msg)} ${contentData.scheduledMessage}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Hands the launch to DeeplinkTestLauncher when the presenter reports isInitialized. Otherwise
     * it opens the test directly.
     */
    private fun handleTestbookContent(contentData: ContentBaseModel) {
        if (presenter.isInitialized()) {
            DeeplinkTestLauncher.launch(
                presenter.dataManager,
                courseId,
                contentData,
                CallbackFunctionRef(this)
            )
        } else {
            openTestContent(contentData)
        }
    }

    /**
     * A totalAttempts of -1 opens the test until scoredMarks is set, and after that shows the
     * stats screen.
     */
    private fun handleUnlimitedAttemptsContent(contentData: ContentBaseModel) {
        if (contentData.scoredMarks == null) {
            openTestContent(contentData)
        } else {
            openTestStats(contentData)
        }
    }

    /**
     * When a batch is selected, the test opens again. Otherwise the stats screen is shown.
     */
    private fun handlePartialAttemptsContent(contentData: ContentBaseModel) {
        if (presenter.isBatchSelected()) {
            openTestContent(contentData)
        } else {
            openTestStats(contentData)
        }
    }

    /**
     * Request 513. A RESULT_OK reloads the list from page one. An emblem that is not Parcelable is
     * sent as null.
     */
    private fun openTestStats(contentData: ContentBaseModel) {
        startActivityForResult(
            Intent(context, StoreTestStatsActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_BATCH_TEST_ID", contentData.testId)
                .putExtra("PARAM_CONTENT_ID", contentData.id)
                .putExtra("PARAM_TEST_NAME", contentData.name)
                .putExtra("PARAM_NO_OF_ATTEMPTS", contentData.numberOfAttemptsRemaining)
                .putExtra("IS_SUBJECTIVE_TEST", contentData.typeOfTest.isYesInt())
                .putExtra("PARAM_EMBLEM", contentData.emblem as? Parcelable)
                .putExtra("PARAM_IS_TEST_NATIVE", contentData.isTestNative)
                .putExtra("PARAM_CMS_ACT", contentData.cmsAccessToken)
                .putExtra("PARAM_CMS_URL", contentData.testUrl),
            513
        )
    }


    /**
     * Null when no host is attached. Callers compare with == true or == false, so null satisfies
     * neither.
     */
    private val purchaseState: Boolean?
        get() = listener?.isOfflineEnabled()

    /**
     * Opens the PDF viewer when purchased or not locked with the yes value. A null url shows a
     * toast.
     */
    override fun openPdfContent(contentBaseModel: ContentBaseModel) {
        presenter.postCourseEvent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)

        if (purchaseState == true || !contentBaseModel.locked.isYesInt()) {
            if (contentBaseModel.url != null) {
                startActivity(Intent(context, PdfViewerActivity::class.java)
                    .putExtra("PARAM_DOC_URL", contentBaseModel.url)
                    .putExtra("PARAM_DOC_NAME", contentBaseModel.name)
                    .putExtra("PARAM_DOC_DESCRIPTION", contentBaseModel.description))
            } else {
                showToastMessage(getString(R.string.couldnt_open_content))
            }
        } else {
            showPurchaseSheet()
        }
    }

    private fun trackCourseContentClick() {
        listener?.setDownloadFlag("course_content", false)
    }

    /**
     * When the host reports a pending download, it only hides the host's progress and shows no
     * sheet. Otherwise the buy button shows the getExpiryTime value divided by 100 and formatted
     * like the purchase bar.
     */
    private fun showPurchaseSheet() {
        if (listener?.hasPendingDownload() == true) {
            listener?.hideProgress()
            return
        }

        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val dialog = BottomSheetDialog(requireContext())
        val btnPurchase = dialogView.findViewById<Button>(R.id.btn_purchase)
        val btnClose = dialogView.findViewById<View>(R.id.btn_go_back)

        val expiryTime = listener?.getExpiryTime() ?: 0L
        val text = String.format(getString(R.string.buy_now_price), CurrencyFormatter.getInstance().format((expiryTime / 100.0).toString(), 2))
        btnPurchase.text = text

        btnPurchase.setOnClickListener {
            dialog.dismiss()
            trackCourseContentClick()
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * Uses the item's own contentCourseId unless it is -1, in which case the fragment's course id
     * is used.
     */
    override fun saveContentProgress(contentModel: ContentBaseModel) {
        presenter.postCourseEvent(courseId, contentModel.id, contentModel.type, folderId ?: -1)
        val expiryTime = listener?.getExpiryTime() ?: 0L
        if (contentModel.contentCourseId != -1)
            listener?.showProgress(contentModel.id, expiryTime, contentModel.contentCourseId, contentModel.name
                    ?: "")
        else
            listener?.showProgress(contentModel.id, expiryTime, courseId, contentModel.name ?: "")
    }

    override fun onPurchaseDone() {
        listener?.onPurchaseDone()
    }

    /**
     * Requests 69 and 70 (tests) always reload. 513 (stats) reloads only on RESULT_OK. 6008
     * forwards onPurchaseDone on RESULT_OK. 71 (player) always reloads and adds the sampling sheet
     * when the player reports sampling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            70,
            69 -> {
                loadContent(true, isFreeContent ?: -1)
            }
            6008 -> {
                if (resultCode == Activity.RESULT_OK) onPurchaseDone()
            }
            513 -> {
                if (resultCode == Activity.RESULT_OK) reloadCurrentPage()
            }
            71 -> {
                loadContent(true, isFreeContent ?: -1)
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("PARAM_SAMPLING_ENABLED", false) == true) {
                    showSamplingPurchaseSheet(formatDuration(data?.getLongExtra("PARAM_SAMPLING_DURATION", 0)))
                }
            }
        }
    }

    /**
     * Splits the DateUtils2 text on ":" and treats the first part as minutes and the second as
     * seconds. Zero parts are skipped. For example, "2:30" gives both parts and "0:45" gives
     * seconds only. A null input gives an empty string.
     */
    private fun formatDuration(millis: Long?): String {
        var text = ""
        if (millis == null)
            return text
        val duration = DateUtils2.getMillisToMinuteSeconds(millis, 1).split(":")

        if (!duration[0].equals("0", true))
            text += String.format(getString(R.string.minutes), duration[0])

        if (duration.size > 1) {
            if (!duration[1].equals("0", true))
                text += String.format(getString(R.string.seconds), duration[1])
        }
        return text
    }

    /**
     * Skipped when the host reports a purchase. The description embeds the formatted sampling
     * duration, and the buy button uses the same price formatting as the other sheets.
     */
    private fun showSamplingPurchaseSheet(quotaUsed: String) {
        if (listener?.isPurchased() == true) return

        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_sampling_purchase, null)
        val dialog = BottomSheetDialog(requireContext())

        val closeBtn = dialogView.findViewById<ImageView>(R.id.iv_close)
        val btnPurchase = dialogView.findViewById<Button>(R.id.btn_purchase)
        val description = dialogView.findViewById<TextView>(R.id.tv_description)

        description.text = resources.getString(R.string.sampling_locked, quotaUsed)

        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        val expiryTime = listener?.getExpiryTime() ?: 0L
        btnPurchase.text = resources.getString(R.string.buy_now_price, CurrencyFormatter.getInstance().format((expiryTime / 100.0).toString(), 2))
        btnPurchase.setOnClickListener {
            dialog.dismiss()
            trackCourseContentClick()
        }

        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * The host must implement VideoStoreView. Any other host makes attachment fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is VideoStoreView) {
            listener = context as VideoStoreView
        } else {
            throw RuntimeException(context.toString() + " must implement ContentAdapter.ContentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_content, container, false)
        // Injection happens here, so the presenter exists before initViews or any load.
        initViews2(view)
        return view
    }

    /**
     * Order matters: views are bound, then dependencies are injected, and only then is the
     * fragment attached to the presenter.
     */
    private fun initViews2(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        buildInjector().inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)

        offlineManager = (activity?.application as ValmeraApplication).offlineManager
    }

    /**
     * The presenter is detached and the host cleared before super. The event-bus subscription is
     * disposed last.
     */
    override fun onDestroy() {
        presenter.detachView()
        listener = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        disposables?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets secured downloads (or -1 when null) and download mode 2 on the application before
     * anything else. An available download asks for confirmation through DownloadDialogListener.
     * Otherwise the action depends on offlineManager.isDownloaded and the presenter's status. Not
     * downloaded with -1 or 3: clear, record and start. Downloaded with -1: record with status 3
     * only. Status 0: record and start without clearing. Any other combination does nothing.
     */
    override fun handleDownload(model: ContentBaseModel, isDownloadAvailable: Boolean) {

        val renderersFactory = (activity?.application as ValmeraApplication).renderersFactory(true)
        (applicationSafe as ValmeraApplication).setSecuredDownloads(model.securedDownloads ?: -1)
        (applicationSafe as ValmeraApplication).setDownloadMode(2)
        val modelId = model.id

        if (isDownloadAvailable) {
            val dialog = ConfirmationDialog.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)

            dialog.setConfirmationListener(DownloadDialogListener(dialog, this, modelId, model, renderersFactory, isDownloadAvailable))

            dialog.show(childFragmentManager, "DD")
        } else {
            if (offlineManager != null && !offlineManager!!.isDownloaded(Uri.parse(model.url)) && presenter.getDownloadStatus(modelId.toString()) == -1) {
                presenter.removeDownload(modelId.toString())
                presenter.downloadContentOffline(model, courseId)
                offlineManager?.startDownload(childFragmentManager,
                    model.name,
                    Uri.parse(model.url),
                    ".m3u8",
                    renderersFactory,
                    false,
                    model.host,
                    modelId.toString(),
                    model.courseId,
                    model.type)

            } else if (offlineManager != null && offlineManager!!.isDownloaded(Uri.parse(model.url)) && presenter.getDownloadStatus(modelId.toString()) == -1) {
                model.status = 3
                presenter.downloadContentOffline(model, courseId)

            } else if (offlineManager != null && !offlineManager!!.isDownloaded(Uri.parse(model.url)) && presenter.getDownloadStatus(modelId.toString()) == 3) {
                presenter.removeDownload(modelId.toString())
                presenter.downloadContentOffline(model, courseId)

                offlineManager?.startDownload(childFragmentManager,
                    model.name,
                    Uri.parse(model.url),
                    ".m3u8",
                    renderersFactory,
                    false,
                    model.host,
                    modelId.toString(),
                    model.courseId,
                    model.type)
            } else if (presenter.getDownloadStatus(modelId.toString()) == 0) {

                presenter.downloadContentOffline(model, courseId)
                offlineManager?.startDownload(childFragmentManager,
                    model.name,
                    Uri.parse(model.url),
                    ".m3u8",
                    renderersFactory,
                    false,
                    model.host,
                    modelId.toString(),
                    model.courseId,
                    model.type)
            }
        }
    }

    /**
     * Reloads from the first page, not only the current one.
     */
    private fun reloadCurrentPage() {
        loadContent(true, isFreeContent ?: -1)
    }

    internal fun loadContent(reset: Boolean, freeContent: Int) {
        // The presenter is injected in onCreateView; skip loading until then
        if (::presenter.isInitialized) {
            // Set before fetching so showContentList knows whether the incoming page is the first.
            shouldResetList = reset
            // Clearing items and resetting the presenter's page both require an adapter. Without
            // one, the fetch still runs with the old page state.
            if (reset) {
                adapter?.let {
                    it.clearItems()
                    presenter.resetPage()
                }
            }


            // folderId must already be set by initViews, or this throws.
            presenter.fetchContent(folderId!!, if (courseId == -1) null else courseId, freeContent)
        }
    }


    override fun refreshContent() {
        loadContent(true, isFreeContent ?: -1)

        // The reload is requested before setTouchDisabled(true) is called.
        setTouchDisabled(true)
    }

    /**
     * Precondition: the trimmed description has at least 200 characters, or substring throws;
     * bindTopContent only calls this above 200. A 350-character text shows its first 200
     * characters plus the label. Tapping the label expands the text.
     */
    internal fun setReadMoreText(description: String) {
        val readMoreText = getString(R.string.read_more)
        val substring = description.trim().substring(0, 200)

        val content = substring + readMoreText
        val spannable = SpannableString(content)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                setReadLessText(description)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)

            }
        }, content.length - readMoreText.length, content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_description.text = spannable
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tv_description.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the full untrimmed description followed by the read-less label. Tapping the label
     * collapses it again through setReadMoreText.
     */
    internal fun setReadLessText(description: String) {
        val readLessText = getString(R.string.read_less)

        val content = description + readLessText
        val spannable = SpannableString(content)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                setReadMoreText(description)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }, content.length - readLessText.length, content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_description.text = spannable
        tv_description.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 72 resumes the stored PDF download, and 73 resumes the stored item click. A denial only
     * shows a toast, and the stored models are kept.
     */
    override fun onPermissionsGranted(requestCode: Int, isGranted: Boolean) {
        when (requestCode) {
            72 -> {
                if (!isGranted) {
                    showToastMessage(getString(R.string.storage_permission_required_pdf_msg))
                } else {
                    pdfModel?.let { adapter?.downloadContent(requireContext(), it, this@CourseContentFragment) }
                }
            }
            73 -> {
                if (!isGranted) {
                    showToastMessage(getString(R.string.storage_permission_required_test_msg))
                } else {
                    // Resumes only when both the item and its isTest flag were stored.
                    pendingModel?.let { third ->
                        pendingSampling?.let {
                            handleContentClick(third, it)
                        }
                    }
                }
            }

        }
    }

    /**
     * LOADING shows the spinner. SUCCESS opens the test held in the pair's second value without
     * hiding the spinner. ERROR only hides the spinner. Any other status is ignored.
     */
    internal fun handleContentState(state: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (state.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                state.data?.second?.let { openTestContent(it) }
            }
            ResourceStatus.ERROR -> hideProgress()
            else -> {}
        }
    }
}
