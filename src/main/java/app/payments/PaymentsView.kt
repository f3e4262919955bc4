/*
 * View contract that adds delivery of the parsed payments response to a bottom-sheet view.
 */
package app.payments

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel

interface PaymentsView : BottomSheetView {

    fun showPaymentData(responseData: PaymentsResponseModel.Data.ResponseData?)

}
