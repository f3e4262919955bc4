package batchupdate

import app.ui.base.BottomSheetView

/** The view that [BatchUpdateMvpPresenter] drives. */
interface BatchUpdateView : BottomSheetView
