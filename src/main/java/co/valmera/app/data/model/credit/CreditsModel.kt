/*
 * Reads the answer about the coin balance. The "data" object becomes a Credit holding the total,
 * the coins per step, the SMS-to-coin ratio and the history, read through getters.
 */
package co.valmera.app.data.model.credit

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CreditsModel : BaseResponseModel() {
    /**
     * Null when the answer carries no data, so callers must check it.
     */
    @SerializedName("data")
    private val credit: Credit? = null

    fun getCredit(): Credit? = credit

    class Credit {
        private val totalCredits: String? = null
        private val coinsPerStep: Int? = null
        private val smsCoinsRatio: String? = null
        /**
         * Public, unlike its siblings, and null when no history is sent.
         */
        val creditsHistory: ArrayList<CreditsHistory>? = null

        fun getTotalCredits(): String? = totalCredits
        fun getCoinsPerStep(): Int? = coinsPerStep
        fun getSmsCoinsRatio(): String? = smsCoinsRatio
    }
}
