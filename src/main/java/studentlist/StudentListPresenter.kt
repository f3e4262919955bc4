/*
 * Presenter contract for a bottom-sheet student list that adds one fetch call.
 */
package studentlist

import app.ui.base.BottomSheetPresenter

interface StudentListPresenter<V : StudentListView> : BottomSheetPresenter<V> {
    fun fetchOnlineCourses(query: String?, courseId: Int?)
}
