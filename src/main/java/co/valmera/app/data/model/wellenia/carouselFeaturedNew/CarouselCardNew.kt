package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import com.google.gson.annotations.SerializedName

/** The data of the new featured courses carousel card: heading and its courses. */
class CarouselCardNew {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Null, not empty, when the server omits the key.
     */
    @SerializedName("cards")
    var cards: ArrayList<CarouselCardItemNew>? = null
}
