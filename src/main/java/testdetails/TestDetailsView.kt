package testdetails

import app.ui.base.BottomSheetView

/** The view that [TestDetailsMvpPresenter] drives. */
interface TestDetailsView : BottomSheetView
