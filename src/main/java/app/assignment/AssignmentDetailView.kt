/*
 * Bottom-sheet view contract for showing one student's assignment detail, possibly null, and its
 * progress indicator.
 */
package app.assignment

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.homework.AssignmentStudentDetail

interface AssignmentDetailView : BottomSheetView {

    fun showDetail(assignmentDetail: AssignmentStudentDetail?)

    fun showDetailProgress()

    fun hideDetailProgress()
}
