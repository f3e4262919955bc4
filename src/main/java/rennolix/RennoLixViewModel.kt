/*
 * Feeds three LiveData streams to the fragment: the first page of the batch, updates from paging
 * and search, and the link for an attempt. Every test fetch goes through fetchTests, which works
 * on the io scheduler and delivers on the ui scheduler, so the lists and offsets are written on
 * the ui thread. The batch list and the search list keep separate offsets, and loadMoreTests picks
 * one by whether query is null. Failures post an error Resource and go to the shared controller's
 * handleError.
 */
package rennolix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

/**
 * The tests of a batch ([RennoLixFragment]): pages of the batch's tests with a student's peer-challenge
 * scoreboard, a search over them, and the link a student's attempt opens.
 */
class RennoLixViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val base: BaseController
) : ViewModel() {

    /**
     * Holds every request, the search ones included, so onCleared can cancel them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    private val testsWithScoreboardStatus = MutableLiveData<Resource<TestsWithScoreboard>>()
    /**
     * Shared by search, clearing the search and paging. A success with null data means there is
     * nothing new to show, and it only ends the loading state.
     */
    private val refreshStatus = MutableLiveData<Resource<SearchResult>>()
    private val testLinkStatus = MutableLiveData<Resource<TestLinkResult>>()

    // The batch's tests loaded so far and the offset of the next page (-1: no more)
    private val tests = ArrayList<TestListUiModel>()
    /**
     * Starts at 0, and loadMoreTests refuses 0 as well as -1. Paging therefore needs loadTests to
     * have returned a full page first.
     */
    private var nextOffset = 0

    // The tests found for the search shown
    private var searchQuery: String? = null
    private val searchResults = ArrayList<TestListUiModel>()
    private var searchOffset = 0
    /**
     * Kept apart from compositeDisposable so that a new query or clearSearch can cancel just the
     * running search.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Shared by both lists. While a batch page loads, a request for a search page is refused, and
     * the other way round.
     */
    private var loadingMore = false

    fun getTestsWithScoreboardStatus(): LiveData<Resource<TestsWithScoreboard>> = testsWithScoreboardStatus

    fun getRefreshStatus(): LiveData<Resource<SearchResult>> = refreshStatus

    fun getTestLinkStatus(): LiveData<Resource<TestLinkResult>> = testLinkStatus

    /**
     * Returns a copy, so observers hold a snapshot that later pages don't change.
     */
    fun getTests(): List<TestListUiModel> = ArrayList(tests)

    fun loadTests(batchCode: String) {
        testsWithScoreboardStatus.value = Resource.loading()
        compositeDisposable.add(fetchTests(batchCode, null, 0)
            .subscribe({ response ->
                val page = pageOf(response)
                // The list is replaced, not appended to, so a reload starts over from offset 0.
                tests.clear()
                tests.addAll(page)
                // For example, 20 tests give a next offset of 20, while 7 tests give -1 and paging
                // stops.
                nextOffset = nextOffsetAfter(0, page.size)
                testsWithScoreboardStatus.value = Resource.success(
                    TestsWithScoreboard(getTests(), nextOffset, response.data?.scoreboardSummary, response.data?.footerCard)
                )
            }, { e ->
                testsWithScoreboardStatus.value = Resource.error(RetrofitError(e as? RetrofitException))
                base.handleError(e as? RetrofitException, null, null)
            }))
    }

    fun searchTests(batchCode: String, query: String) {
        val search = query.trim()
        // Stored trimmed, and loadMoreTests compares its query with this value. Callers must pass
        // the trimmed text, or the pages they ask for are dropped.
        searchQuery = search
        // Cancelling the previous search first means only the latest query's result can reach
        // refreshStatus.
        searchDisposable?.dispose()
        refreshStatus.value = Resource.loading()
        val disposable = fetchTests(batchCode, search, 0)
            .subscribe({ response ->
                val page = pageOf(response)
                searchResults.clear()
                searchResults.addAll(page)
                searchOffset = nextOffsetAfter(0, page.size)
                refreshStatus.value = Resource.success(SearchResult(search, true, ArrayList(searchResults)))
            }, { e -> onRefreshError(e) })
        searchDisposable = disposable
        compositeDisposable.add(disposable)
    }

    fun clearSearch() {
        searchQuery = null
        searchResults.clear()
        searchOffset = 0
        // A search still running ends without a result
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
            // Without this success, refreshStatus would stay at the loading value that searchTests
            // set.
            refreshStatus.value = Resource.success(null)
        }
    }

    // The next page of the batch's tests (query null, handed to callback) or of the search's results
    fun loadMoreTests(batchCode: String, query: String?, callback: (List<TestListUiModel>) -> Unit) {
        // After a full first page, nextOffset is 20, so this asks for rows from offset 20. An
        // offset of 0 or -1 returns at the next line.
        val offset = if (query == null) nextOffset else searchOffset
        if (loadingMore || offset <= 0) return

        loadingMore = true
        refreshStatus.value = Resource.loading()
        compositeDisposable.add(fetchTests(batchCode, query, offset)
            .subscribe({ response ->
                loadingMore = false
                val page = pageOf(response)
                if (query == null) {
                    tests.addAll(page)
                    nextOffset = nextOffsetAfter(offset, page.size)
                    refreshStatus.value = Resource.success(null)
                    // The callback receives the whole list so far, not just the new page.
                    callback(getTests())
                } else if (query == searchQuery) {
                    searchResults.addAll(page)
                    searchOffset = nextOffsetAfter(offset, page.size)
                    refreshStatus.value = Resource.success(SearchResult(query, true, ArrayList(searchResults)))
                } else {
                    refreshStatus.value = Resource.success(null)
                }
            }, { e ->
                loadingMore = false
                // loadingMore is reset on failure too, and the offsets are unchanged, so a later
                // call retries the same offset.
                onRefreshError(e)
            }))
    }

    fun attemptTest(test: TestBaseModel) {
        testLinkStatus.value = Resource.loading()
        // The test travels inside the result so the observer knows which row the link belongs to.
        compositeDisposable.add(dataManager.getTestLink(dataManager.getBaseUrl(), test.batchTestId)
            .subscribeOn(base.schedulerProvider.io())
            .observeOn(base.schedulerProvider.ui())
            .subscribe({ response ->
                testLinkStatus.value = Resource.success(TestLinkResult(response.data, test))
            }, { e ->
                testLinkStatus.value = Resource.error(RetrofitError(e as? RetrofitException))
                base.handleError(e as? RetrofitException, null, null)
            }))
    }

    fun getPermissionRequests(vararg permissions: String): Array<PermissionEnum> = base.requestPermissions(*permissions)

    fun isStudent(): Boolean = dataManager.getUserType() == AppConstants.UserType.STUDENT.value

    // The create-test panels are a tutor's
    fun canShowPanels(): Boolean = dataManager.getUserType() == AppConstants.UserType.TUTOR.value

    /**
     * A null current user id never equals ownerId, so the answer is then false.
     */
    fun isBatchOwner(ownerId: Int): Boolean = dataManager.getCurrentUserId()?.toInt() == ownerId

    // The auth hash is the session's access token
    fun getSession(): TestSession = TestSession(dataManager.getBaseUrl())

    fun getHelpVideos(): ArrayList<HelpVideoData>? = dataManager.getHelpVideos()

    /**
     * Falls back to an empty OrganizationDetails, so callers never receive null.
     */
    fun getOrganizationDetails(): OrganizationDetails = base.getOrganizationDetails() ?: OrganizationDetails()

    private fun fetchTests(batchCode: String, search: String?, offset: Int): Observable<BatchTestModel> {
        // Only a student sends an id here; every other user type sends null.
        val studentId = if (isStudent()) dataManager.getCurrentUserId()?.toInt() else null
        return dataManager.getRennoLix(dataManager.getBaseUrl(), batchCode, studentId, search, PAGE_SIZE, offset)
            .subscribeOn(base.schedulerProvider.io())
            .observeOn(base.schedulerProvider.ui())
    }

    /**
     * A response without data or tests gives an empty page, which nextOffsetAfter then treats as
     * the last one.
     */
    private fun pageOf(response: BatchTestModel): List<TestListUiModel> =
        response.data?.tests.orEmpty().map { TestListUiModel(it) }

    // A short page is the last one
    private fun nextOffsetAfter(offset: Int, pageSize: Int): Int = if (pageSize < PAGE_SIZE) -1 else offset + pageSize

    private fun onRefreshError(e: Throwable) {
        refreshStatus.value = Resource.error(RetrofitError(e as? RetrofitException))
        base.handleError(e as? RetrofitException, null, null)
    }

    override fun onCleared() {
        // Disposing before super ends every request, so no callback writes to the LiveData or the
        // lists after the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Also the full-page threshold: a page with fewer rows than this ends paging for its list.
         */
        private const val PAGE_SIZE = 20
    }
}
