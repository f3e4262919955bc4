package co.valmera.app.data.model.payments.ezcredit

import com.google.gson.annotations.SerializedName

/** The answer to a credit (EMI) lead: the lender's page the user goes on to. */
class CreateLeadResponse {
    @SerializedName("data")
    var data: LeadData? = null

    class LeadData {
        /**
         * The lender page to open; null when the answer has none.
         */
        @SerializedName("lead_link")
        var lead_link: String? = null
    }
}
