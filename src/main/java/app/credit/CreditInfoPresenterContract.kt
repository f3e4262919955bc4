/*
 * Adds the credit-info load to the bottom-sheet presenter contract.
 */
package app.credit

import app.ui.base.BottomSheetPresenter

interface CreditInfoPresenterContract<V : CreditInfoView?> : BottomSheetPresenter<V> {
    fun fetchCreditInfo(): Unit?
}
