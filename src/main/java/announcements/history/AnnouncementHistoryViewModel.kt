/*
 * Pages through a notices endpoint with an offset and a page size and exposes each result as a
 * Resource on LiveData, and it posts accept/reject updates for announcements. loadAnnouncements
 * (type 1) and loadNotices (type 2) share offset, pageSize, searchQuery, hasMore and loading, so
 * resetPagination must run before a new list starts, for example after setSearchQuery, or the next
 * request continues from the old offset. The view model attaches itself to the injected
 * BaseController and delegates UserSessionView to it. Failed announcement loads hand handleError a
 * Bundle carrying the batch id, and openWebPage reloads announcements from that Bundle when called
 * with apiTag. groupNoticesByDate adds date header rows for display.
 */
package announcements.history

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.valmera.app.utils.DateUtils2
import app.deeplink.ErrorLogger
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.data.model.notices.history.AnnouncementHistoryData
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scheduler.SchedulerProvider

class AnnouncementHistoryViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController, application: Application
) : ViewModel(), UserSessionView by base {

    /**
     * Passed as the tag to every handleError call here, and openWebPage reacts only to this tag.
     */
    val apiTag = "Notice_History_API"
    /**
     * Bundle key for the batch id; openWebPage reads it back under the same key.
     */
    val batchIdParam = "param_batch_id"
    val courseIdParam = "param_course_id"

    /**
     * Number of items already fetched. It moves forward only when a full page arrives.
     */
    private var offset = 0
    private var pageSize = 10
    private var searchQuery: String? = null
    /**
     * True only after the last response held a full page, so another page may exist.
     */
    private var hasMore = false
    /**
     * Never set to true here; callers set it through setLoading, and every response or failure
     * clears it.
     */
    private var loading = false

    init {
        base.attachView(this)
    }
    private val announcementLiveData = MutableLiveData<Resource<AnnouncementHistoryData?>>()

    fun getAnnouncementLiveData(): LiveData<Resource<AnnouncementHistoryData?>> {
        return announcementLiveData
    }

    private val noticeLiveData = MutableLiveData<Resource<ArrayList<NoticeHistoryItem?>?>>()

    fun getNoticeLiveData(): LiveData<Resource<ArrayList<NoticeHistoryItem?>?>> {
        return noticeLiveData
    }

    // Inserts a date header item before each notice whose display date differs from the one before it;
    // without a lastNotice the first notice always gets a header.
    fun groupNoticesByDate(
        isSendReviewEnabled:Boolean,
        lastNotice: NoticeHistoryItem?,
        notices: ArrayList<NoticeHistoryItem>
    ): ArrayList<NoticeHistoryItem> {
        val newList = ArrayList<NoticeHistoryItem>()
        notices.indices.forEach { i ->
            val item = notices[i]
            // For the first item of a page, previousItem is the last notice of the earlier page,
            // so a page that continues the same date does not repeat its header.
            val previousItem = if (i == 0) lastNotice else notices[i - 1]
            // Example: notices dated A, A, B with no lastNotice give header A, n0, n1, header B,
            // n2. If lastNotice is also dated A, the result is n0, n1, header B, n2.
            if (lastNotice == null && i == 0) {
                newList.add(NoticeHistoryItem(notices[i].time, true))
                // Writes to the caller's items in place, so status -1 also appears in the list
                // passed in.
                if(!isSendReviewEnabled) { notices[i].status = -1 }
                newList.add(notices[i])
            } else {
                // Compares formatted date strings, so two times on the same display date share one
                // header. Two null times compare equal and get no header.
                if (toDisplayDate(item.time) != toDisplayDate(previousItem?.time)) {
                    newList.add(NoticeHistoryItem(item.time, true))
                }
                if(!isSendReviewEnabled) { item.status= -1 }
                newList.add(item)
            }
        }
        return  newList
    }
    private val actionLiveData = MutableLiveData<Resource<Boolean>>()

    fun getActionLiveData(): LiveData<Resource<Boolean>> {
        return actionLiveData
    }
    /**
     * toDelete is always 0; accept is sent as given.
     */
    fun buildAcceptRejectBody(announcementId: Int, accept: Int): JsonObject {
        return JsonObject().apply {
            addProperty("toDelete", 0)
            addProperty("announcementId", announcementId)
            addProperty("accept", accept)
        }
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    fun getHasMore(): Boolean {
        return hasMore
    }
    fun getLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isCurrentUserId(userId: Int): Boolean {
        return userId == dataManager.getCachedCount()
    }

    fun getDataManager(): ApiDelegate {
        return dataManager
    }
    /**
     * Returns null for a null date. Otherwise it returns DateUtils2's text for a timestamp in the
     * given pattern, and groupNoticesByDate compares these strings.
     */
    fun toDisplayDate(date : String ?): String? {
       return date?.let {
            DateUtils2.formatDate(date,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateUtils2.getTimeZone()
            )
        }
    }

    /**
     * Puts every paging field back to its starting value, including pageSize 10.
     */
    fun resetPagination() {
        offset = 0
        pageSize = 10
        hasMore = false
        loading = false
    }

    fun acceptRejectAnnouncement(announcementId: Int, accept: Int) {
        actionLiveData.postValue(Resource.loading())
        // The request runs only when isBatchSelected() is true. Otherwise only the loading state
        // is posted.
        if (isBatchSelected()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val call = dataManager.updateAnnouncementCall(
                        dataManager.getBaseUrl(),
                        buildAcceptRejectBody(announcementId, accept)
                    )
                    // execute() is a blocking call, which is why this coroutine runs on
                    // Dispatchers.IO.
                    val response = call.execute()

                    withContext(Dispatchers.Main) {
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, takes the error path.
                        if (response.isSuccessful && response.code() == 200) {
                            loading = false
                            actionLiveData.postValue(Resource.success(true))
                        } else {
                            loading = false
                            // Builds a RetrofitException from the response and its request URL so
                            // that handleError gets the same type as for a thrown error.
                            val error = RetrofitException.from(
                                response.raw().request.url.toString(),
                                response,
                                null
                            )
                            handleError(error, null, apiTag)
                            actionLiveData.postValue(Resource.error(RetrofitError(error)))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        loading = false
                        ErrorLogger.logException(e)
                        // Exceptions that are not RetrofitException are logged and posted as
                        // RetrofitError(null).
                        actionLiveData.postValue(Resource.error(RetrofitError(e as? RetrofitException)))
                    }
                }
            }
        }
    }
    fun loadAnnouncements(batchId: Int?) {
        announcementLiveData.postValue(Resource.loading())
        // Both branches send the same type-1 request, whatever isBatchSelected() returns.
        if (isBatchSelected()) {
            compositeDisposable.add(
                dataManager.getNotices(dataManager.getBaseUrl(), batchId, pageSize, offset, searchQuery, 1)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response ->
                            loading = false
                            // Example with pageSize 10: a list of 10 moves offset from 0 to 10 and
                            // sets hasMore true, while a list of 4 sets hasMore false and leaves
                            // offset unchanged. A null list changes neither.
                            response.data?.announcementData?.let { list ->
                                if (list.size < pageSize) {
                                    hasMore = false
                                } else {
                                    hasMore = true
                                    offset += list.size
                                }
                            }
                            announcementLiveData.postValue(Resource.success(response.data))
                        },
                        { throwable ->
                            loading = false
                            val bundle = Bundle()
                            batchId?.let {
                                bundle.putInt(batchIdParam, it)
                            }
                            // Only RetrofitException failures are passed to handleError and
                            // posted.
                            if (throwable is RetrofitException) {
                                handleError(throwable, bundle, apiTag)
                                announcementLiveData.postValue(Resource.error(RetrofitError(throwable)))
                            }
                        }
                    )
            )
        } else {
            compositeDisposable.add(
                dataManager.getNotices(dataManager.getBaseUrl(), batchId, pageSize, offset, searchQuery, 1)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response ->
                            loading = false
                            response.data?.announcementData?.let { list ->
                                if (list.size < pageSize) {
                                    hasMore = false
                                } else {
                                    hasMore = true
                                    offset += list.size
                                }
                            }
                            announcementLiveData.postValue(Resource.success(response.data))
                        },
                        { throwable ->
                            loading = false
                            val bundle = Bundle()
                            batchId?.let {
                                bundle.putInt(batchIdParam, it)
                            }
                            if (throwable is RetrofitException) {
                                handleError(throwable, bundle, apiTag)
                                announcementLiveData.postValue(Resource.error(RetrofitError(throwable)))
                            }
                        }
                    )
            )
        }
    }

    fun loadNotices(courseId: Int) {
        noticeLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getNotices(dataManager.getBaseUrl(), courseId, pageSize, offset, searchQuery, 2)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        loading = false
                        // If the response has no list, size is null and the else branch sets
                        // hasMore true without moving offset.
                        val size = response.data?.announcementData?.size
                        if (size != null && size < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            response.data?.announcementData?.let {
                                offset += it.size
                            }
                        }
                        noticeLiveData.postValue(Resource.success(response.data?.announcementData))
                    },
                    { throwable ->
                        loading = false
                        // A failure that is not a RetrofitException reaches handleError and
                        // RetrofitError as null.
                        val exception = if (throwable is RetrofitException) throwable else null
                        val bundle = Bundle()
                        bundle.putInt(courseIdParam, courseId)
                        handleError(exception, bundle, apiTag)
                        noticeLiveData.postValue(Resource.error(RetrofitError(exception)))
                    }
                )
        )
    }

    /**
     * If extras is present but lacks the key, Bundle.getInt returns 0, so the reload uses batch id
     * 0. If extras is null, the reload passes no batch.
     */
    override fun openWebPage(extras: Bundle?, from: String?) {
        if (from == apiTag) {
            extras?.let {
                val batchId = extras.getInt(batchIdParam)
                loadAnnouncements(batchId)
            } ?: loadAnnouncements(null)
        }
    }
}
