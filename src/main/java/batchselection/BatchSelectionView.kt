package batchselection

import app.ui.base.BottomSheetView

/** The view that [BatchSelectionMvpPresenter] drives. */
interface BatchSelectionView : BottomSheetView
