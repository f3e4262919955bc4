package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The payment gateways a checkout deeplink's URL answers with. */
class GatewaysPayloadResponse : BaseResponseModel() {
    /**
     * Null when the answer has no data key, so callers check it first.
     */
    @SerializedName("data")
    var data: GatewaysPayloadData? = null
}
