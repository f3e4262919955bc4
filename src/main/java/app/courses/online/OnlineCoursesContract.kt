/*
 * Presenter contract for the online-courses sheet: a single paged fetch that takes search, tag,
 * sorting, filter and category options, plus loading and more-pages flags for scroll paging.
 */
package app.courses.online

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import java.util.HashSet

interface OnlineCoursesContract<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun getOnlineCourses(
        isFromSwipe: Boolean,
        searchQuery: String?,
        appliedTag: String? = null,
        appliedSorting: Int? = null,
        appliedFilters: HashSet<Int> = hashSetOf(),
        appliedCategories: HashSet<Int> = hashSetOf()
    )
    fun isLoading(): Boolean
    fun setLoading(loading: Boolean)
    fun hasMore(): Boolean
}
