/*
 * Presenter contract for a bottom sheet that loads live and SMS data and submits a recharge of
 * either kind, each tied to a payment id and a total amount.
 */
package recharge

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface RechargePresenter<V : BottomSheetView> : BottomSheetPresenter<V> {

    fun fetchSmsData()

    fun rechargeLive(paymentId: String, totalAmount: Long, credits: Long)

    fun rechargeSms(paymentId: String, totalAmount: Long, smsSent: Long)

    fun fetchLiveData()
}
