package app.injection.installments

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment

/**
 * The fee record instalments screen that InstallmentsView (the presenter contract) drives.
 */
interface InstallmentsMvp : BottomSheetView {
    /**
     * This takes an ArrayList, not a List, so callers must pass a mutable list.
     */
    fun showInstalments(instalments: ArrayList<FeeRecordInstalment>)
}
