package app.injection.installments

import app.ui.base.BottomSheetView

/**
 * The fee record instalments screen that InstallmentsView (the presenter contract) drives.
 */
interface InstallmentsMvp : BottomSheetView
