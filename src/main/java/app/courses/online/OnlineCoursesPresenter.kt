/*
 * Loads online courses a page at a time from ApiDelegate and passes each page to OnlineCoursesView
 * on the UI scheduler. Paging state lives in offset and hasMore. A swipe refresh resets both
 * before the request, and each full page advances the offset. The loading flag is raised here and
 * cleared only through setLoading. A 406 error shows the server's message. Other errors go to
 * handleError under a tag, and openWebPage uses that tag to retry from the first page.
 */
package app.courses.online

import android.os.Bundle
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet
import javax.inject.Inject

class OnlineCoursesPresenter<V : OnlineCoursesView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OnlineCoursesContract<V> {
    /**
     * Index of the next item to request. It advances by pageSize only after a full page arrives.
     */
    private var offset = 0
    private var pageSize = 20
    private var loading = false
    private var hasMore: Boolean = true
    private var searchQuery: String? = null

    override fun getOnlineCourses(
        isFromSwipe: Boolean,
        searchQuery: String?,
        appliedTag: String?,
        appliedSorting: Int?,
        appliedFilters: HashSet<Int>,
        appliedCategories: HashSet<Int>
    ) {
        // The query is kept so that a retry from openWebPage repeats the same search.
        this.searchQuery = searchQuery
        getView().showProgress()
        setLoading(true)
        if (isFromSwipe) {
            resetPaging()
        }
        // A non-empty set is sent as its bracketed string without spaces, so {1, 2, 3} becomes
        // "[1,2,3]". An empty set is sent as null.
        val filters = when (appliedFilters.isEmpty()) {
            true -> null
            else -> appliedFilters.toString().replace(" ", "")
        }
        val categories = when (appliedCategories.isEmpty()) {
            true -> null
            else -> appliedCategories.toString().replace(" ", "")
        }

        // A selected tag overrides sorting, filters and categories
        getCompositeDisposable().add(
            dataManager.getOnlineCourseList(
                dataManager.getAccessToken(),
                searchQuery,
                appliedTag,
                if (appliedTag != null) null else appliedSorting,
                if (appliedTag != null) null else filters,
                if (appliedTag != null) null else categories,
                pageSize, offset
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ onCoursesLoaded(isFromSwipe, it) }) { throwable -> onCoursesError(throwable) })
    }

    override fun isLoading() = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Results that arrive after the view detached are dropped, leaving paging state untouched. A
     * short page ends paging: with pageSize 20, a page of 20 moves the offset from 0 to 20, and a
     * following page of 7 sets hasMore false with the offset still at 20. A null courses list
     * counts as 0 items.
     */
    private fun onCoursesLoaded(isFromSwipe: Boolean, courseList: CourseListModel) {
        if (isViewAttached.not()) return
        if ((courseList.courseList.courses?.size ?: 0) < pageSize) setHasMore(false)
        else {
            setHasMore(true)
            offset += pageSize
        }
        getView().hideProgress()
        getView().showCourses(isFromSwipe, courseList.courseList)
    }

    /**
     * Only a RetrofitException with code 406 shows its own message. Any other throwable is passed
     * to handleError, with null when it is not a RetrofitException.
     */
    private fun onCoursesError(throwable: Throwable) {
        if (isViewAttached.not()) return
        getView().hideProgress()
        if (throwable is RetrofitException && throwable.getCode() == 406) {
            getView().showError((throwable as RetrofitException).getErrorMessage())
        } else {
            handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
        }
    }

    /**
     * The retry reloads from offset 0 with the saved search query. Tag, sorting, filters and
     * categories go back to their defaults.
     */
    override fun openWebPage(intent: Bundle?, from: String?) {
        if (from == "API_GET_ONLINE_COURSES") {
            getOnlineCourses(
                isFromSwipe = true, searchQuery = searchQuery
            )
        }
    }
}
