/*
 * Gson maps this straight from the common card JSON. It holds no logic, and each field is nullable
 * and left null when its key is absent.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The data of a common dynamic card: heading, colours, background, its calls to action and its cards. */
class DynamicCardCommonDataModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionColor")
    var descriptionColor: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    /**
     * cta, viewAll and viewAllBottom share CTAModel but come from three distinct keys, so each can
     * be present or null independently.
     */
    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("viewAllBottom")
    var viewAllBottom: CTAModel? = null

    /**
     * This uses CardResponseModel, the type the purchase course and empty resource answers also
     * carry.
     */
    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
