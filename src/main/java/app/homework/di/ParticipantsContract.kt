package app.homework.di

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.homework.AssignmentDetail

/**
 * The view of the tutor's homework detail screen, which HomeworkDetailView presents.
 */
interface ParticipantsContract : BottomSheetView {

    /** The homework as loaded from the server. */
    fun showHomework(detail: AssignmentDetail)
}
