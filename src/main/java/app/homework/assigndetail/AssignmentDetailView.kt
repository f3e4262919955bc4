/*
 * Sheet view that shows one assignment's detail, or an empty state instead.
 */
package app.homework.assigndetail

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.homework.AssignmentDetail

interface AssignmentDetailView : BottomSheetView {

    fun showAssignmentDetail(stDetail : AssignmentDetail)

    fun showEmptyView()
}
