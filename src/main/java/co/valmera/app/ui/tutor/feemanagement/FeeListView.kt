package co.valmera.app.ui.tutor.feemanagement

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction

/** A fee management tab (unpaid, paid, upcoming): shows the totals and the fees it loaded. */
interface FeeListView : BottomSheetView {
    /**
     * fees is never null (the presenter passes an empty list instead), but summary may be null.
     */
    fun showFees(summary: StudentSummary?, fees: ArrayList<FeeTransaction>)
}
