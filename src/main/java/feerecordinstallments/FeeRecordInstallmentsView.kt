package feerecordinstallments

import app.ui.base.BottomSheetView

/** The view that [FeeRecordInstallmentsMvpPresenter] drives. */
interface FeeRecordInstallmentsView : BottomSheetView
