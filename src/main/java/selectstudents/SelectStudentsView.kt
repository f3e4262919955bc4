package selectstudents

import app.ui.base.BottomSheetView

/** The view that [SelectStudentsMvpPresenter] drives. */
interface SelectStudentsView : BottomSheetView
