/*
 * Pages through a parent folder's tests and folders, PAGE_SIZE at a time, through the API
 * delegate, keeping offset, more and loading between calls. loadDefaultTests and loadCustomTests
 * differ only in the request. Both go through load, which posts loading and then success or error
 * to one of two LiveData: search while a query is set, tests otherwise. Callers set the folder and
 * query first, and check isLoading and hasMore before asking for the next page.
 */
package cyrenor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * The tests and folders of a parent folder to pick from, a page at a time: the shareable tests, or in the
 * custom build type the DIY folder's children. Pages of a search go to [searchState], others to [testsState].
 */
class CyreNorViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {

    companion object {
        private const val PAGE_SIZE = 20
    }

    private val tests = MutableLiveData<Resource<List<TestFolderListItem>>>()
    val testsState: LiveData<Resource<List<TestFolderListItem>>>
        get() = tests

    private val search = MutableLiveData<Resource<List<TestFolderListItem>>>()
    val searchState: LiveData<Resource<List<TestFolderListItem>>>
        get() = search

    private var parentFolderId: String? = null
    private var searchQuery: String? = null
    private var offset = 0
    private var more = true
    private var loading = false

    fun setParentFolderId(id: String?) {
        parentFolderId = id
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    fun isLoading(): Boolean = loading

    fun hasMore(): Boolean = more

    fun loadDefaultTests(isInitialLoad: Boolean) {
        load(isInitialLoad) {
            // A null folder id is sent here as an empty string, while loadCustomTests passes it
            // unchanged.
            dataManager.getSharedTestList(dataManager.getBaseUrl(), parentFolderId.orEmpty(), PAGE_SIZE, offset, searchQuery)
        }
    }

    fun loadCustomTests(isInitialLoad: Boolean) {
        load(isInitialLoad) {
            dataManager.getDiyFolderChildren(dataManager.getBaseUrl(), parentFolderId, PAGE_SIZE, offset, searchQuery, 1)
        }
    }

    private fun load(isInitialLoad: Boolean, call: () -> Observable<FreeTestResponseModel>) {
        // An initial load restarts paging at offset 0; later loads continue from where the last
        // page ended.
        if (isInitialLoad) {
            offset = 0
            more = true
        }
        // The target is chosen when the call starts, so a query set later does not redirect this
        // answer.
        val state = if (searchQuery != null) search else tests
        loading = true
        state.value = Resource.loading()
        compositeDisposable.add(
            call().subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    loading = false
                    val items = response.data?.testFolderList ?: ArrayList()
                    // A short page ends paging. A first page of 20 keeps more true and moves
                    // offset from 0 to 20; a next page of 7 sets more false and offset to 27.
                    more = items.size >= PAGE_SIZE
                    offset += items.size
                    state.value = Resource.success(items)
                }, { throwable ->
                    loading = false
                    // Failures that are not a RetrofitException give a RetrofitError built from
                    // null.
                    state.value = Resource.error(RetrofitError(throwable as? RetrofitException))
                })
        )
    }

    /**
     * Disposes pending requests so no callback writes state after the ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
