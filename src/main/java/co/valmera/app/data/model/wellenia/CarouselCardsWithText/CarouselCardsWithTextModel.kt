package co.valmera.app.data.model.wellenia.CarouselCardsWithText

import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The data of a carousel of cards with text: heading and its cards. */
class CarouselCardsWithTextModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Null, not empty, when the server omits the key; an empty JSON array gives an empty list.
     */
    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
