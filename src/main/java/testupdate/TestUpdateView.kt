package testupdate

import app.ui.base.BottomSheetView

/** The view that [TestUpdateMvpPresenter] drives. */
interface TestUpdateView : BottomSheetView
