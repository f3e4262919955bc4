package feemanagement

import app.ui.base.BottomSheetView

/** The view that [FeeManagementMvpPresenter] drives. */
interface FeeManagementView : BottomSheetView
