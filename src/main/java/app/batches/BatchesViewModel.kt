/*
 * Each request runs on the io scheduler and posts its outcome to a LiveData on the ui scheduler as
 * loading, success or error, so a screen observes batchesData and joinBatchData instead of
 * receiving callbacks. The paging state (offset, loading, next-page flag) lives in the ViewModel,
 * and fetchBatches moves it forward by the size of each page returned. The ward comes from the
 * delegate's last opened tab, where -1 means none. Every request is held in the composite
 * disposable until onCleared.
 */
package app.batches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * ViewModel of the student's "My batches" screen: pages through the batches of the student (or of the
 * parent's selected ward) with search and sort, and joins a batch by its code.
 */
class BatchesViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /**
     * Carries the loaded page together with the refresh flag it was asked with, so the observer
     * can tell a fresh first page, which replaces the list, from a later one.
     */
    private val batchesData = MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean?>>>()
    private val joinBatchData = MutableLiveData<Resource<Any>>()

    /**
     * Number of batches received so far, sent as the offset of the next request; pageSize is the
     * limit of each request.
     */
    private var offset = 0
    private val pageSize = 20
    /**
     * loading is true from the start of a request until its success or error handler runs;
     * nextPageAvailable turns false once a page comes back shorter than pageSize.
     */
    private var loading = false
    private var nextPageAvailable = true

    fun getBatchesLiveData(): LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean?>>> = batchesData

    fun getJoinBatchLiveData(): LiveData<Resource<Any>> = joinBatchData

    fun isParentLoggedIn(): Boolean = dataManager.getUserType() == AppConstants.UserType.PARENT.value

    /**
     * A last opened tab of -1 means no ward is chosen; any other value is used as the ward's id,
     * as wardId() does.
     */
    fun isWardSelected(): Boolean = dataManager.getLastOpenedTab() != -1

    fun getLoggedInUser(): UserBaseModel = BasePresenter.userModel(dataManager)

    fun isLoading(): Boolean = loading

    fun isNextPageAvailable(): Boolean = nextPageAvailable

    /** Loads a page of batches; a refresh starts again from the first page and replaces the list. */
    fun fetchBatches(refresh: Boolean, search: String?, sortBy: String?) {
        // A refresh rewinds paging, so the request below asks for the first page and a short
        // earlier page no longer stops loading.
        if (refresh) {
            offset = 0
            nextPageAvailable = true
        }
        loading = true
        // Set on the calling thread before the request; LiveData's value setter needs the main
        // thread, so fetchBatches must be called from it.
        batchesData.value = Resource.loading()
        // A null or empty search is sent as null, so no search text reaches the server; the last
        // argument is always null here.
        compositeDisposable.add(
            dataManager.getBatchesListing(
                dataManager.getBaseUrl(), pageSize, offset,
                if (search.isNullOrEmpty()) null else search, sortBy, wardId(), null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading = false
                    // A missing body or list counts as 0 batches. Example: at offset 20 a page of
                    // 20 gives offset 40 with more to load, while a page of 7 gives offset 27 and
                    // stops paging.
                    val count = it.data?.getBatchList()?.size ?: 0
                    nextPageAvailable = count >= pageSize
                    offset += count
                    batchesData.value = Resource.success(Pair(it.data, refresh))
                }, {
                    loading = false
                    // Errors that are not a RetrofitException reach RetrofitError as null.
                    batchesData.value = Resource.error(RetrofitError(it as? RetrofitException))
                })
        )
    }

    /** Asks to join the batch with this code (for the parent's ward when a parent is signed in). */
    fun joinBatch(batchCode: String) {
        joinBatchData.value = Resource.loading()
        // wardId() is null when no ward is selected; the response body is passed on untyped as
        // Any.
        compositeDisposable.add(
            dataManager.requestBatchJoin(dataManager.getBaseUrl(), batchCode, wardId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    joinBatchData.value = Resource.success(it)
                }, {
                    joinBatchData.value = Resource.error(RetrofitError(it as? RetrofitException))
                })
        )
    }

    /**
     * Turns the -1 "no ward" marker into null, so requests pass no ward id.
     */
    private fun wardId(): Int? = if (dataManager.getLastOpenedTab() == -1) null else dataManager.getLastOpenedTab()

    /**
     * Disposes pending requests, so no handler writes to the LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
