package co.valmera.app.data.model.wellenia.purchaseCourse

import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The data of the purchase course card: its heading and its course cards. */
class PurchaseCourseDataModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Null, not empty, when the answer has no "cards"; the cards keep the server's order.
     */
    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
