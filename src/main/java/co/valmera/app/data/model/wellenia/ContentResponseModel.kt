package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One item of the continue-learning card: texts, icon, thumbnail, progress (percent) and where it leads. */
class ContentResponseModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * Non-null with a default of 0: an absent key or a JSON null leaves 0, so progress never reads
     * as null.
     */
    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
