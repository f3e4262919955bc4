package store

import app.ui.base.BottomSheetView

/** The view that [StoreMvpPresenter] drives. */
interface StoreView : BottomSheetView
