package co.valmera.app.data.model.wellenia.PaymentCarousel

import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import com.google.gson.annotations.SerializedName

/** The data of the payment carousel card: its heading and its payment cards. */
class PaymentCarouselCardModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Reuses ListingWithoutFilterItemModel for each payment card, so changing that class changes
     * this card's parsing too.
     */
    @SerializedName("cards")
    var cards: ArrayList<ListingWithoutFilterItemModel>? = null
}
