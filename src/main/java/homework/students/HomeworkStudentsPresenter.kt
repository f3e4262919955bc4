/*
 * Contract for a bottom-sheet presenter that pages through batch students or homework submitters,
 * exposes its loading and has-more flags, and sends bulk approvals.
 */
package homework.students

import app.ui.base.BottomSheetPresenter

interface HomeworkStudentsPresenter<V : HomeworkStudentsView> : BottomSheetPresenter<V> {

    fun getLoading(): Boolean

    fun getHasMore(): Boolean

    fun loadStudents(batchCode: String, showProgress: Boolean, searchTerm: String?)

    fun loadSubmittedStudents(hwId: Int, showProgress: Boolean, search: String?)

    fun bulkApproveStudents(hwId: Int, studentSel: ArrayList<Int>, studentDesel: ArrayList<Int>, allSelect: Boolean, sendSms: Int)

}
