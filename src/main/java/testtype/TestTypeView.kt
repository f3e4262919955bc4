package testtype

import app.ui.base.BottomSheetView

/** The view that [TestTypeMvpPresenter] drives. */
interface TestTypeView : BottomSheetView
