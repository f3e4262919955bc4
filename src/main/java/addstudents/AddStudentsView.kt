package addstudents

import app.ui.base.BottomSheetView

/** The view that [AddStudentsMvpPresenter] drives. */
interface AddStudentsView : BottomSheetView
