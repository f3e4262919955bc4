/*
 * Gson fills each chip by serialized name, and heading, colour and deeplink each stay null when
 * absent.
 */
package co.valmera.app.data.model.wellenia.StaggeredText

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One chip of a staggered text card. */
class StaggeredTextItemModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
