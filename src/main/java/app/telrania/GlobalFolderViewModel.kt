/*
 * Fetches folder pages from the API through ApiDelegate and publishes each request as a Resource
 * in loading, success or error state through folderLiveData. Paging is offset-based with 20 items
 * per page: a full page advances the offset, and a shorter page sets hasMore to false. The
 * fragment reads isLoading and hasMore to decide whether scrolling should request more, and it
 * stores the active search text in searchQuery. UserSessionView is delegated to BaseController.
 */
package app.telrania

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.data.model.liveClasses.GlobalFolderDataModel
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Dependencies are constructor-injected. handleError and openWebPage are also overridden below to
 * forward explicitly to base.
 */
class GlobalFolderViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController,
    application: Application
) : ViewModel(), UserSessionView by base {

    private val mutableFolderLiveData = MutableLiveData<Resource<GlobalFolderDataModel>>()
    val folderLiveData: LiveData<Resource<GlobalFolderDataModel>>
        get() = mutableFolderLiveData

    /**
     * Worked example: the first page returns 20 items, so the offset becomes 20 and hasMore stays
     * true; the next page returns 7, so hasMore becomes false and the offset stays at 20.
     */
    private var pageOffset = 0
    private var pageSize = 20
    var hasMore: Boolean = true
    var isLoading: Boolean = false
    var searchQuery : String? = null


    fun resetPaging() {
        pageOffset = 0
        hasMore = true
    }

    fun loadFolders(isClearList: Boolean, courseIds: ArrayList<Int>, parentFolderId: Int?, searchTerm: String?) {
        // Loading is posted before the request is sent, which makes the fragment show its progress
        // indicator.
        mutableFolderLiveData.postValue(Resource.loading())
        isLoading = true
        if (isClearList) {
            // The reset happens before the request is built, so a cleared list is always fetched
            // from offset 0.
            resetPaging()
        }
        compositeDisposable.add(
            dataManager.getGlobalFolderList(
                dataManager.getBaseUrl(), courseIds.toString().replace(" ", ""), parentFolderId, searchTerm, pageSize, pageOffset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ it: GlobalFolderListResponseModel ->
                    isLoading = false
                    // A response without data posts nothing new and leaves hasMore and the offset
                    // unchanged.
                    it.data?.let { data ->
                        mutableFolderLiveData.postValue(Resource.success(data))
                        val currentCount = data.folderDetailsResult?.size ?: 0
                        if (currentCount < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            pageOffset += pageSize
                        }
                    }
                }, { throwable: Throwable? ->
                    isLoading = false
                    // Errors that are not a RetrofitException are wrapped as a RetrofitError
                    // holding null.
                    mutableFolderLiveData.postValue(Resource.error<GlobalFolderDataModel>(RetrofitError(throwable as? RetrofitException)))
                })
        )
    }

    /**
     * Forwards to the base controller.
     */
    override fun handleError(e: RetrofitException?, extras: Bundle?, error: String?) {
        base.handleError(e, extras, error)
    }

    override fun openWebPage(extras: Bundle?, errorMessage: String?) {
        base.openWebPage(extras, errorMessage)
    }
}
