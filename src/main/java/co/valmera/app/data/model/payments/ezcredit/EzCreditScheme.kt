package co.valmera.app.data.model.payments.ezcredit

import com.google.gson.annotations.SerializedName

/** An EMI scheme of the EzCred lender, as the schemes screen lists it. */
class EzCreditScheme {
    /**
     * A val, yet the name is set from the JSON by reflection.
     */
    @SerializedName("name")
    val name: String? = null
}
