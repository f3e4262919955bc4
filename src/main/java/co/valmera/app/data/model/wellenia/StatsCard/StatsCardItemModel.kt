package co.valmera.app.data.model.wellenia.StatsCard

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.wellenia.FooterModel
import com.google.gson.annotations.SerializedName

/** One tile of a stats card: the number, its label, footer and icon. */
class StatsCardItemModel {
    /**
     * Texts are plain Strings; nothing here parses or formats numbers, so values show as the
     * server sends them.
     */
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("footer")
    var footer: FooterModel? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
