/*
 * Contract for loading a user's payments tab and requesting instalment reminders.
 */
package app.payments

import app.ui.base.BottomSheetPresenter

interface PaymentsPresenter<V : PaymentsView> : BottomSheetPresenter<V> {

    fun fetchPaymentData(userId: Int?, tabCategoryId: Int?)

    fun sendReminder(userId: Int, instalmentId: Int, caretakerId: Int)
}
