package app.homework.submission

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.homework.AssignmentStudentDetail

interface StudentHomeworkView : BottomSheetView {

    fun showHomeworkDetail(detail: AssignmentStudentDetail)

    fun showErrorView()

    fun setSaveEnabled(enable: Boolean)

}
