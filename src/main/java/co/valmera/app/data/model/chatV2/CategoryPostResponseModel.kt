/*
 * Adds to the base response a "data" object that Gson parses into CategoryPostResponse, which
 * holds one deeplink read from the key "deeplink".
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class CategoryPostResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val categoryResponse: CategoryPostResponse? = null

    class CategoryPostResponse {
        val deeplink: DeeplinkModel? = null
    }
}
