package updatehomework

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.homework.AssignmentDetail

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter] to. */
interface UpdateHomeworkMvpPresenter<V> : BottomSheetPresenter<V> {

    /**
     * Takes the edited assignment; UpdateHomeworkView adds only onHomeworkSaved to hear back.
     */
    fun editHomework(assignmentDetail: AssignmentDetail)
}
