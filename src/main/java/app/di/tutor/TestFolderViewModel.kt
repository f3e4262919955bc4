/*
 * Pages come from one load routine. For students it calls the shared-test list with the user id;
 * for everyone else it calls the sorted folder list. Each call sends folderId, the page size,
 * offset, the query and sortBy. loadFolders resets paging and publishes to folderListState. The
 * next-page entry points publish to testListState and skip while loading is set or hasMore is
 * false. Search text pushed into getSearchSubject is debounced and deduplicated, stored as
 * searchQuery and published on filterChangedState; whoever observes that decides whether to
 * reload.
 */
package app.di.tutor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import scheduler.SchedulerProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The folders and tests of a test folder. A tutor gets the folder's list (sorted, searchable); a student gets
 * the tests shared with them (the announcements list). Pages are [PAGE_SIZE] long; a load does not start
 * while another runs. Also shares, deletes folders and tests.
 */
class TestFolderViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * Typing must pause this long before a query is taken.
         */
        private const val SEARCH_DEBOUNCE_MS = 750L
    }

    private val folderList = MutableLiveData<Resource<ResponseData>>()
    private val testList = MutableLiveData<Resource<ResponseData>>()
    private val refresh = MutableLiveData<Resource<Boolean>>()
    private val filterChanged = MutableLiveData<String>()
    private val count = MutableLiveData<Resource<Boolean>>()
    private val sharedLink = MutableLiveData<Resource<String>>()

    private val searchSubject = PublishSubject.create<String>()

    /**
     * Empty means the top level, which is what isFilterMode tests.
     */
    private var folderId = ""
    private var sortBy = AppConstants.SortOrder.CREATED_AT.value
    /**
     * Only loadFolders and a successful response in load change offset and hasMore. An error
     * leaves both alone, so the same page can be asked for again.
     */
    private var offset = 0
    private var hasMore = true
    /**
     * loadNextPage checks this flag before starting; loadFolders starts without checking it.
     */
    private var loading = false

    var searchQuery: String = ""
        private set

    /** The folder shown: the parent of the folders it lists. */
    val parentFolderId: String
        get() = folderId

    init {
        compositeDisposable.add(
            searchSubject.debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(schedulerProvider.ui())
                .subscribe({ query ->
                    searchQuery = query
                    // searchQuery changes before filterChanged fires, so an observer that reloads
                    // at once sends the new query.
                    filterChanged.value = query
                }, { it.printStackTrace() })
        )
    }

    fun folderListState(): LiveData<Resource<ResponseData>> = folderList

    fun testListState(): LiveData<Resource<ResponseData>> = testList

    fun refreshState(): LiveData<Resource<Boolean>> = refresh

    fun filterChangedState(): LiveData<String> = filterChanged

    fun countState(): LiveData<Resource<Boolean>> = count

    fun sharedLinkState(): LiveData<Resource<String>> = sharedLink

    fun getSearchSubject(): PublishSubject<String> = searchSubject

    fun setFolderId(id: String) {
        folderId = id
    }

    fun setSortBy(value: String) {
        sortBy = value
    }

    fun currentUser(): UserBaseModel = BasePresenter.userModel(dataManager)

    /** A parent signed in: the tests are for the child's account. */
    fun isChildAccount(): Boolean = dataManager.getUserType() == AppConstants.UserType.PARENT.value

    /** A student sees the tests shared with them, under the announcements header. */
    fun isAnnouncementsHeaderVisible(): Boolean = dataManager.getUserType() == AppConstants.UserType.STUDENT.value

    /** The top level of the tests, where the list's header and filters show. */
    fun isFilterMode(): Boolean = folderId.isEmpty()

    fun isSearchActive(): Boolean = searchQuery.isNotEmpty()

    fun isLoading(): Boolean = loading

    fun canLoadMore(): Boolean = hasMore

    /** The first page of the folder. */
    fun loadFolders() {
        // Resetting offset and hasMore restarts from the first page, even after paging had ended.
        offset = 0
        hasMore = true
        load(folderList)
    }

    fun loadAnnouncements() = loadNextPage()

    fun loadSearchResults() = loadNextPage()

    private fun loadNextPage() {
        // After pages of 20, 20 and 7, hasMore is false and offset is 47. No further call is made
        // until loadFolders resets paging.
        if (!loading && hasMore) {
            load(testList)
        }
    }

    private fun load(state: MutableLiveData<Resource<ResponseData>>) {
        loading = true
        state.value = Resource.loading()
        // An empty query is sent as null, not as an empty string.
        val search = searchQuery.ifEmpty { null }
        // The branch follows the stored user type, which is checked again on every load.
        val call: Observable<FreeTestResponseModel> = if (isAnnouncementsHeaderVisible()) {
            dataManager.getSharedTestFolderList(
                dataManager.getBaseUrl(), folderId, dataManager.getCurrentUserId()?.toInt(),
                PAGE_SIZE, offset, search, sortBy
            )
        } else {
            dataManager.getSharedTestListSorted(dataManager.getBaseUrl(), folderId, PAGE_SIZE, offset, search, sortBy)
        }
        compositeDisposable.add(
            call.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    loading = false
                    // A response without data counts as an empty page.
                    val data = response.data ?: ResponseData()
                    val size = data.testFolderList?.size ?: 0
                    // A full page means more may follow. Twenty items give hasMore true and offset
                    // plus 20; twelve give hasMore false and offset plus 12.
                    hasMore = size >= PAGE_SIZE
                    offset += size
                    state.value = Resource.success(data)
                }, { throwable ->
                    loading = false
                    // loading is cleared on error too, so paging is not left stuck.
                    state.value = Resource.error(RetrofitError(throwable as? RetrofitException))
                })
        )
    }

    /** The link that opens the shared test. */
    fun shareTest(sharedTestId: String) {
        // Success carries response.data?.url, which is null when the response has no data.
        sharedLink.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getSharedTestAppear(dataManager.getBaseUrl(), sharedTestId, dataManager.getCurrentUserId()?.toInt())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    sharedLink.value = Resource.success(response.data?.url)
                }, { throwable ->
                    sharedLink.value = Resource.error(RetrofitError(throwable as? RetrofitException))
                })
        )
    }

    fun deleteFolder(id: String?) {
        refresh.value = Resource.loading()
        // The id goes in the body under "folderId"; a null id is added as JSON null.
        val body = JsonObject().apply { addProperty("folderId", id) }
        compositeDisposable.add(
            dataManager.deleteDiyFolder(dataManager.getBaseUrl().orEmpty(), body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Success carries true on refreshState; this class reloads nothing after it.
                    refresh.value = Resource.success(true)
                }, { throwable ->
                    refresh.value = Resource.error(RetrofitError(throwable as? RetrofitException))
                })
        )
    }

    /** Marks the shared test deleted; the server removes it a little later. */
    fun deleteTest(id: String?) {
        count.value = Resource.loading()
        // The test is deleted by an update that sets isDeleted to YES, and the result goes to
        // countState, not refreshState.
        val body = JsonObject().apply { addProperty("isDeleted", AppConstants.YesNo.YES.value) }
        compositeDisposable.add(
            dataManager.updateSharedTest(dataManager.getBaseUrl(), id, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    count.value = Resource.success(true)
                }, { throwable ->
                    count.value = Resource.error(RetrofitError(throwable as? RetrofitException))
                })
        )
    }

    override fun onCleared() {
        // Clearing disposes the pending requests and the search subscription, so no LiveData here
        // is set after the ViewModel ends.
        compositeDisposable.clear()
        super.onCleared()
    }
}
