/*
 * Callbacks the credit history presenter uses to show the total, a history page and the SMS
 * recharge settings.
 */
package app.qualatro.inject

import co.valmera.app.data.model.credit.CreditsHistory

import app.ui.base.BottomSheetView

import java.util.ArrayList

interface CreditHistoryView : BottomSheetView {


    fun showCredits(totalCredits: String?, creditHistories: ArrayList<CreditsHistory>?)
    fun setSmsRechargeInfo(coinsPerStep: Int, smsCoinsRatio: String?)
}
