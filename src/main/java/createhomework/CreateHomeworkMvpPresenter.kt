package createhomework

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.homework.AssignmentDetail

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.CreateHomeworkPresenter] to. */
interface CreateHomeworkMvpPresenter<V> : BottomSheetPresenter<V> {

    fun createHomework(batchId: Int, assignmentDetail: AssignmentDetail)
}
