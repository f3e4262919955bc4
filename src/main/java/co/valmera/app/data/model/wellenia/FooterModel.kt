/*
 * Gson fills this footer straight from the card JSON by the serialized names. It has no logic, and
 * each field stays null when its key is missing, so views must check every one before use.
 */
package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/** The footer of a card item: headings, their colours, an icon and up to two emblems. */
class FooterModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("heading1")
    var heading1: String? = null

    @SerializedName("heading2")
    var heading2: String? = null

    @SerializedName("subHeading1")
    var subHeading1: String? = null

    @SerializedName("subHeading2")
    var subHeading2: String? = null

    @SerializedName("headingColor1")
    var headingColor1: String? = null

    @SerializedName("headingColor2")
    var headingColor2: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null
}
