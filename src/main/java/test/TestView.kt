package test

import app.ui.base.BottomSheetView

/** The view that [TestMvpPresenter] drives. */
interface TestView : BottomSheetView
