package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The payment order made for a cart: its id at the server and at the payment gateway. */
class DataCart {

    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("gatewayOrderId")
    @Expose
    var gatewayOrderId: String? = null

    /**
     * Boxed, so a missing timeout stays null and readers need their own fallback.
     */
    @SerializedName("gatewayTimeout")
    @Expose
    var gatewayTimeout: Int? = null
}
