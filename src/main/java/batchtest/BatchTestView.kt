package batchtest

import app.ui.base.BottomSheetView

/** The view that [BatchTestMvpPresenter] drives. */
interface BatchTestView : BottomSheetView
