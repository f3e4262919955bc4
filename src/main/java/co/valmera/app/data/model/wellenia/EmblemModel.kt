package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A small label on a card: text, colours, icon, whether the text is struck through, and an optional target. */
class EmblemModel : java.io.Serializable {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("isTextStrike")
    var isTextStrike: Int? = null

    /**
     * Java serialization also writes this field, so a non-null DeeplinkModel must itself be
     * Serializable or writing fails.
     */
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
