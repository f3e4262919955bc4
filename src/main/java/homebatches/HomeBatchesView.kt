package homebatches

import app.ui.base.BottomSheetView

/** The view that [HomeBatchesMvpPresenter] drives. */
interface HomeBatchesView : BottomSheetView
