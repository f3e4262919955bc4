package co.valmera.app.data.model.sms

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SmsDetailsModel : BaseResponseModel() {
    @SerializedName("data")
    val smsDetailsData: SmsDetailsData? = null

    /**
     * SMS (or e-mail) recharge details: the smallest step, the price of one, the GST percent, the coins the org
     * holds and what coins are worth, the note and coin icon shown.
     */
    class SmsDetailsData {
        /**
         * A primitive with default 0, so a missing key reads as 0, not null.
         */
        @SerializedName("minimumSMS")
        val minimumSMS: Long = 0

        /**
         * These are nullable, unlike minimumSMS, so each must be checked before any arithmetic.
         */
        @SerializedName("perSmsCost")
        val perSmsCost: Float? = null

        @SerializedName("tax")
        val tax: Float? = null

        @SerializedName("coinsAvailable")
        val coinsAvailable: Long? = null

        @SerializedName("coinsPerSms")
        val coinsPerSms: Float? = null

        @SerializedName("coinsPerPaise")
        val coinsPerPaise: Float? = null

        @SerializedName("text")
        val text: String? = null

        @SerializedName("iconUrl")
        val iconUrl: String? = null
    }
}
