package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The gateways the user may pay with, as the server's payload for the payment screen. */
class GatewaysPayloadData {
    /**
     * Kept as a raw JsonObject, so each gateway's keys are read by name later.
     */
    @SerializedName("gateways")
    var gateways: JsonObject? = null
}
