/*
 * Holds one card as Gson reads it: texts, an image url, colours, a call to action, six separate
 * emblem fields plus a tag list, and a deeplink. Every field is nullable and stays null when its
 * key is missing.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One card of a home card list: texts, image, emblems, tags and where it leads. */
class CardResponseModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("emblemBgColor")
    var emblemBgColor: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    /**
     * emblem through emblem5 are fixed separate keys, while tagsArray can hold a list of any
     * length.
     */
    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("emblem4")
    var emblem4: EmblemModel? = null

    @SerializedName("emblem5")
    var emblem5: EmblemModel? = null

    @SerializedName("tagsArray")
    var tagsArray: ArrayList<EmblemModel>? = null

    /**
     * The card's own deeplink, separate from the one inside cta.
     */
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
