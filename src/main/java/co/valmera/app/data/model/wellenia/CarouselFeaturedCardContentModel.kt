package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One item of an image carousel: image, star icon, tag, footer heading and target. */
class CarouselFeaturedCardContentModel {
    /**
     * url and starUrl are plain strings; nothing here checks that they are valid URLs when parsed.
     */
    @SerializedName("url")
    var url: String? = null

    @SerializedName("starUrl")
    var starUrl: String? = null

    @SerializedName("tag")
    var tag: TagModel? = null

    @SerializedName("footer")
    var footer: FooterModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
