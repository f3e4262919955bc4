package taketest

import app.ui.base.BottomSheetView

/** The view that [TakeTestMvpPresenter] drives. */
interface TakeTestView : BottomSheetView
