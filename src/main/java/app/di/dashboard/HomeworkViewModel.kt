/*
 * Loads homework lists page by page and publishes each result through homeworkLiveData as a
 * Resource in loading, success or error state. loadHomeworks picks one of two endpoints by
 * isBatchSelected and sends the current batchId, pageSize, offset and searchText. The result
 * callbacks update the paging state that the next call sends. Callers read isLoading and isHasMore
 * before asking for another page, and call resetPaging before starting over.
 */
package app.di.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.RetrofitError
import app.ui.base.Resource
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.homework.HomeworkList
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

class HomeworkViewModel @Inject constructor(
    val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base : BaseController
) : ViewModel() {

    companion object {
        const val GET_HOMEWORKS_API = "GET_HOMEWORKS_API"
    }

    /**
     * Number of entries already fetched; sent as the next request's offset and moved forward only
     * after a full page.
     */
    private var offset = 0
    private var pageSize = 10
    private var hasMore = true
    private var loading = false
    private var batchCode: String? = null
    /**
     * Sent as-is with every page request; after changing it, resetPaging makes the next request
     * start again from offset 0.
     */
    var searchText: String? = null
    var batchId = 0
    var coownerSettings: BatchCoownerSettings? = null

    val isHasMore: Boolean
        get() = hasMore

    val isLoading: Boolean
        get() = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** The batch code (the list's category). */
    val category: String?
        get() = batchCode

    fun setCategory(batchCode: String?) {
        this.batchCode = batchCode
    }

    /** Whether the batch's tutor (not a student) is looking at the list. */
    val isBatchSelected: Boolean
        get() = base.isBatchSelected()

    val helpVideos: ArrayList<HelpVideoData>?
        get() = base.getHelpVideos()

    fun isCurrentUser(id: Int): Boolean {
        return id == dataManager.getCachedCount()
    }

    /**
     * Restores the first-page state, including the page size of 10 and a cleared loading flag.
     */
    fun resetPaging() {
        offset = 0
        pageSize = 10
        hasMore = true
        loading = false
    }

    private val homeworkData = MutableLiveData<Resource<HomeworkList>>()
    val homeworkLiveData: LiveData<Resource<HomeworkList>>
        get() = homeworkData

    fun loadHomeworks() {
        homeworkData.postValue(Resource.loading())
        loading = true
        // When isBatchSelected is true, getHomeworks is used. Otherwise getStudentHomeworks also
        // sends a user type, taken from getUserType once BaseController reports it is initialized
        // and from getLastOpenedTab before that.
        if (isBatchSelected) {
            compositeDisposable.add(
                dataManager.getHomeworks(
                    dataManager.getBaseUrl(), batchId, pageSize, offset, searchText
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onHomeworksLoaded(it) }, { onHomeworksError(it) }
                    )
            )
        } else {
            val userType = if (base.isInitialized()) dataManager.getUserType() else dataManager.getLastOpenedTab()
            compositeDisposable.add(
                dataManager.getStudentHomeworks(
                    dataManager.getBaseUrl(), batchId, pageSize, offset, searchText, userType
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onHomeworksLoaded(it) }, { onHomeworksError(it) }
                    )
            )
        }
    }

    private fun onHomeworksLoaded(homeworkModel: HomeworkListModel) {
        loading = false
        if (homeworkModel.data?.homework != null) {
            val size = homeworkModel.data?.homework?.size
            if (size != null) {
                // A short page ends paging. With pageSize 10, 7 entries set hasMore false and
                // leave offset alone, while 10 entries keep hasMore true and move offset from 0 to
                // 10.
                if (size < pageSize) {
                    hasMore = false
                } else {
                    hasMore = true
                    offset += pageSize
                }
            }
            homeworkData.postValue(Resource.success(homeworkModel.data))
        } else {
            // A response without a homework list is published as an error and leaves hasMore and
            // offset unchanged.
            homeworkData.postValue(Resource.error(Error("HOMEWORK_DATA_ERROR")))
        }
    }

    private fun onHomeworksError(e : Throwable) {
        loading = false
        // Errors that are not RetrofitExceptions become null here, so both the posted
        // RetrofitError and handleError receive null; the GET_HOMEWORKS_API tag names the failed
        // request.
        val ex = (e as? RetrofitException)
        homeworkData.postValue(Resource.error(RetrofitError(ex)))
        base.handleError(ex, null, GET_HOMEWORKS_API)
    }
}
