/*
 * Gson builds each course item from the carousel's cards array. The class has no logic, and every
 * field is nullable and stays null when its key is missing.
 */
package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.wellenia.TagModel
import com.google.gson.annotations.SerializedName

/** One featured course of the new carousel: image, icons, tag, three emblems and targets. */
class CarouselCardItemNew {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("headingIconUrl")
    var headingIconUrl: String? = null

    @SerializedName("tag")
    var tag: TagModel? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    /**
     * This is separate from headingIconDeeplink, so the item and its heading icon can carry
     * different targets, and either may be null on its own.
     */
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("headingIconDeeplink")
    var headingIconDeeplink: DeeplinkModel? = null
}
