/*
 * Holds a card's button as Gson reads it: label text, type, colours, icon and a deeplink.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A card's call-to-action button. */
class CTAModel {
    @SerializedName("text") var text: String? = null
    @SerializedName("type") var type: String? = null
    @SerializedName("color") var color: String? = null
    @SerializedName("bgColor") var bgColor: String? = null
    @SerializedName("icon") var icon: String? = null
    @SerializedName("deeplink") var deeplink: DeeplinkModel? = null
}
