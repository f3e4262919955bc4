package students

import app.ui.base.BottomSheetView

/** The view that [StudentsMvpPresenter] drives. */
interface StudentsView : BottomSheetView
