package feerecord

import app.ui.base.BottomSheetView

/** The view that [FeeRecordMvpPresenter] drives. */
interface FeeRecordView : BottomSheetView
