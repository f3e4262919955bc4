package co.valmera.app.data.model.wellenia.CarouselFeaturedCard

import co.valmera.app.data.model.wellenia.CarouselFeaturedCardContentModel
import com.google.gson.annotations.SerializedName

/** The data of the featured image carousel card: heading and its images. */
class CarouselFeaturedCardModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Gson builds one element per array entry; a JSON null entry becomes a null element in the
     * list.
     */
    @SerializedName("cards")
    var cards: ArrayList<CarouselFeaturedCardContentModel>? = null
}
