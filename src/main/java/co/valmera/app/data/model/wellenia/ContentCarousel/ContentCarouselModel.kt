package co.valmera.app.data.model.wellenia.ContentCarousel

import co.valmera.app.data.model.wellenia.CardImageResponse
import com.google.gson.annotations.SerializedName

/** The data of the content carousel card: heading and its banners. */
class ContentCarouselModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Each element is a CardImageResponse, and each banner's cta may itself be null.
     */
    @SerializedName("cards")
    var cards: ArrayList<CardImageResponse>? = null
}
