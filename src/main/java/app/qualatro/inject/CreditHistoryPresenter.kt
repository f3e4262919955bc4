/*
 * The contract that the credit history screen and adapter use to page through history, track
 * loading and redeem coins for SMS.
 */
package app.qualatro.inject

import app.ui.base.BottomSheetPresenter

interface CreditHistoryPresenter<V : CreditHistoryView> : BottomSheetPresenter<V> {
    fun loadHistory()
    fun hasMore(): Boolean
    fun isLoading(): Boolean
    fun formatDate(timestamp: String): String
    fun setLoading(loading: Boolean)
    fun resetPage()
    fun redeemSmsThroughCoins(amount: Int)
}
