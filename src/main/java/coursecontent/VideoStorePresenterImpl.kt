/*
 * Presents course content on top of ApiDelegate. It pages through folder content, stores offline
 * download records, and posts course events, analytics, offline-content registration and
 * purchases. Every network call runs on the io scheduler, delivers on the ui scheduler and is
 * added to the shared CompositeDisposable. Paging state and the search query live in the
 * presenter, and setSearchQuery does not reset the offset, so resetPage is needed to start again
 * from the first page. Failed content fetches, course events and purchases give handleError a
 * Bundle of their arguments and a tag, and openWebPage reads both to repeat the call.
 */
package coursecontent

import android.os.Build
import android.os.Bundle
import app.analytics.AnalyticsEvents
import app.deeplink.ErrorLogger
import app.network.api.ApiDelegate
import content.ContentItem
import scheduler.SchedulerProvider
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoStorePresenterImpl<V : VideoStoreView2> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), VideoStorePresenter<V> {

    /**
     * The number of items requested per fetch. It is also the full-page threshold: a page of at
     * least 20 items sets hasMore.
     */
    private val pageSize = 20
    /**
     * The offset sent with the next fetch. It advances by pageSize only after a full page, and
     * resetPage sets it back to 0.
     */
    private var pageOffset = 0
    private var searchQuery: String? = null
    private var hasMore = true
    /**
     * Set when a fetch starts. Both callbacks clear it only when the view is still attached.
     */
    private var isLoading = false

    /**
     * Maps a content model to a ContentItem record typed as video. Progress, downloaded bytes and
     * the path fields get -1 or "-1" values. A non-null validityEndTime turns the record into a
     * document: the value goes into filePath, and the outside-app PDF flag is copied.
     */
    fun buildOfflineEntity(model: ContentBaseModel, minValue: Int, validityEndTime: String?): ContentItem {
        return ContentItem(
            model.id.toString(),
            model.name,
            model.description,
            model.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            model.url,
            minValue,
            model.vidKey,
            try {
                // When parseDuration throws any exception, the model's millisecond duration is
                // used instead.
                ErrorLogger.parseDuration(model.duration)
            } catch (e: Exception) {
                model.durationInMiliSecond
            },
            model.courseName,
            model.expiryDate,
            0,
            0L,
            model.originalCourseId
        ).apply {
            host = model.host
            lastSeek = model.lastSeek
            videoCountAvailable = model.videoCountAvailable ?: -1
            videoDurationAvailable = model.videoDurationAvailable
            videoMaxDuration = model.videoMaxDuration
            videoMaxCount = model.videoMaxCount
            // A limit of -1 means unlimited, stored as flag 0
            videoMaxCountFlag = if (model.videoMaxCount == -1) 0 else 1
            // Duration follows the same rule as the count: a videoMaxDuration of -1 gives flag 0,
            // and 3600000 gives flag 1.
            videoMaxDurationFlag = if (model.videoMaxDuration == -1L) 0 else 1
            securedDownloads = model.securedDownloads
            progress = -1
            downloadedBytes = -1L
            localPath = "-1"
            filePath = "-1"
            thumbnail = "-1"
            checksum = "-1"
            if (validityEndTime != null) {
                filePath = validityEndTime
                contentType = AppConstants.ContentType.DOCUMENT.value.toString()
                isAllowOutSideAppPdfDownload = model.isAllowOutSideAppPdfDownload
            }
        }
    }

    /**
     * Only builds the record and saves it through the data manager. No network call is made.
     */
    override fun downloadContentOffline(model: ContentBaseModel, minValue: Int, validityEndTime: String?) {
        dataManager.saveContentItem(buildOfflineEntity(model, minValue, validityEndTime))
    }

    override fun getDownloadStatus(id: String): Int {
        return dataManager.getContentCount(id)
    }


    override fun removeDownload(id: String) {
        dataManager.releaseSession(id)
    }

    override fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
    }

    override fun getSearchQuery() = searchQuery

    /**
     * Registers the content for offline use with the server, sending the device model from
     * Build.MODEL. Both success and failure are ignored.
     */
    override fun addOfflineCourseContent(courseId: Int, contentId: Int, contentType: Int) {
        val request = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("contentId", contentId)
            addProperty("deviceName", Build.MODEL)
            addProperty("contentType", contentType)
        }

        compositeDisposable.add(
            dataManager.addOfflineContent(dataManager.getBaseUrl(), request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                }, {
                })
        )
    }

    /**
     * On failure, the arguments are stored under API_POST_COURSE_EVENT so that openWebPage can
     * post the event again.
     */
    override fun postCourseEvent(batchId: Int, contentId: Int, contentType: Int, folderId: Int) {

        compositeDisposable.add(
            dataManager.addEvent(
                dataManager.getBaseUrl(), batchId,
                buildEventRequest(folderId, contentId, contentType)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                }, {
                    if (!isViewAttached) return@subscribe
                    // A non-Retrofit error is passed as null.
                    handleError(
                        if (it is RetrofitException) it else null,
                        Bundle().apply {
                            putInt("PARAM_COURSE_ID", batchId)
                            putInt("PARAM_FOLDER_ID", folderId)
                            putInt("PARAM_CONTENT_ID", contentId)
                            putInt("PARAM_CONTENT_TYPE", contentType)
                        },
                        "API_POST_COURSE_EVENT"
                    )
                })
        )
    }

    override fun fetchContent(folderId: Int, courseId: Int?, isFreeContent: Int?) {
        isLoading = true
        view.showProgress()
        // A folderId of -1 means no folder filter and is sent as null.
        val actualFolderId = if (folderId == -1) null else folderId
        // Only 1 is sent as the free-content filter. For example, 0, -1 or null all send null.
        val isFreeContentNum = if (isFreeContent == 1) isFreeContent else null
        compositeDisposable.add(
            dataManager.getBatchContent(
                dataManager.getBaseUrl(), actualFolderId, pageSize,
                pageOffset, searchQuery, courseId, isFreeContentNum
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    isLoading = false
                    view.hideProgress()
                    // With pageSize 20, a page of 20 items sets hasMore and moves the offset from
                    // 0 to 20. A page of 7 items clears hasMore and leaves the offset unchanged.
                    hasMore = it.batchContentModel!!.contentList!!.size >= pageSize
                    if (hasMore) pageOffset += pageSize
                    view.showContentList(it.batchContentModel)
                }, {
                    if (!isViewAttached) return@subscribe
                    isLoading = false
                    view.hideProgress()
                    // A 406 response shows the server message and is not queued for retry. Other
                    // errors store the arguments, and optional values are stored only when
                    // non-null, so openWebPage can detect them with containsKey.
                    if (it is RetrofitException && it.code == 406)
                        view.showError(it.errorMessage)
                    else
                        handleError(it as? RetrofitException, Bundle().apply {
                            putInt("PARAM_FOLDER_ID", folderId)
                            courseId?.let { id -> putInt("PARAM_COURSE_ID", id) }
                            isFreeContent?.let { flag -> putInt("PARAM_IS_FREE_CONTENT", flag) }
                        }, "API_GET_CONTENT")
                })
        )
    }

    // Tells the analytics server that a content of the course was viewed
    override fun trackContentView(eventId: Int, courseId: Int, isPurchased: Int, folderId: Int?, contentId: Int, contentType: Int, paymentId: String?, lastAction: String?) {
        // The body comes from AnalyticsEvents.buildContentEvent and is sent with the user agent.
        // The result is ignored.
        compositeDisposable.add(
            dataManager.logAnalyticsEvent(
                dataManager.getUserAgent(),
                AnalyticsEvents.buildContentEvent(eventId, courseId, isPurchased, folderId, contentId, contentType, paymentId, lastAction)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                }, {
                })
        )
    }

    /**
     * Only the offset is reset. hasMore keeps its last value until the next fetch returns.
     */
    override fun resetPage() {
        pageOffset = 0
    }

    override fun hasMore() = hasMore

    override fun isFetching() = isLoading

    /**
     * The purchase body always reports isCouponApplied as 0.
     */
    fun buildPurchaseRequest(orderId: String, txnId: String, amount: Long, selectedState: String): JsonObject {
        return JsonObject().also {
            it.addProperty("orderId", orderId)
            it.addProperty("paymentTransactionId", txnId)
            it.addProperty("totalAmount", amount)
            it.addProperty("state", selectedState)
            it.addProperty("isCouponApplied", 0)
        }
    }

    fun buildEventRequest(folderId: Int, contentId: Int, contentType: Int): JsonObject {
        return JsonObject().also {
            it.addProperty("folderId", folderId)
            it.addProperty("contentId", contentId)
            it.addProperty("contentType", contentType)
        }

    }

    // Re-runs the request that failed under the given tag
    override fun openWebPage(bundle: Bundle?, tag: String?) {
        // The keys read here match those written by each error handler. API_GET_CONTENT requires a
        // non-null bundle, the other tags skip a null bundle, and unknown tags do nothing.
        when (tag) {
            "API_GET_CONTENT" -> fetchContent(
                bundle!!.getInt("PARAM_FOLDER_ID"),
                if (bundle.containsKey("PARAM_COURSE_ID"))
                    bundle.getInt("PARAM_COURSE_ID")
                else null,
                if (bundle.containsKey("PARAM_IS_FREE_CONTENT"))
                    bundle.getInt("PARAM_IS_FREE_CONTENT")
                else null
            )
            "API_PURCHASE_COURSE" -> bundle?.let {
                // Missing string keys read as empty strings, and a missing state key reads as
                // null.
                purchaseCourse(
                    it.getString("PARAM_ORDER_ID", ""),
                    it.getString("PARAM_TRANSACTION_ID", ""),
                    it.getLong("PARAM_AMOUNT"),
                    it.getBoolean("PARAM_SET_DEF"),
                    it.getString("PARAM_SELECTED_STATE_NAME", ""),
                    it.getString("PARAM_SELECTED_STATE_KEY")
                )
            }
            "API_POST_COURSE_EVENT" -> bundle?.let {
                postCourseEvent(
                    it.getInt("PARAM_COURSE_ID"),
                    it.getInt("PARAM_CONTENT_ID"),
                    it.getInt("PARAM_CONTENT_TYPE"),
                    it.getInt("PARAM_FOLDER_ID")
                )
            }
        }
    }

    /**
     * Sends the order to subscribeCart. On success, stateKey and selectedState are saved through
     * setUserCredentials only when isApplyDefault is true, and then onPurchaseDone is called. On
     * failure, every argument is stored under API_PURCHASE_COURSE.
     */
    fun purchaseCourse(orderId: String, razorpayTransactionId: String, amount: Long, isApplyDefault: Boolean, selectedState: String, stateKey: String?) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.subscribeCart(dataManager.getBaseUrl(), buildPurchaseRequest(orderId, razorpayTransactionId, amount, selectedState))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    if (isApplyDefault) dataManager.setUserCredentials(stateKey, selectedState)
                    view.onPurchaseDone()
                }, {
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    handleError(it as? RetrofitException, Bundle().apply {
                        putString("PARAM_ORDER_ID", orderId)
                        putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
                        putLong("PARAM_AMOUNT", amount)
                        putBoolean("PARAM_SET_DEF", isApplyDefault)
                        putString("PARAM_SELECTED_STATE_NAME", selectedState)
                        putString("PARAM_SELECTED_STATE_KEY", stateKey)
                    }, "API_PURCHASE_COURSE")
                })
        )
    }
}
