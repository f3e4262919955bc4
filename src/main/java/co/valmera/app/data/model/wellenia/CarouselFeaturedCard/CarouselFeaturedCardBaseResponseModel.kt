package co.valmera.app.data.model.wellenia.CarouselFeaturedCard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the featured image carousel card: its data, and its new place in the list when the server moves it. */
class CarouselFeaturedCardBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: CarouselFeaturedCardModel? = null

    /**
     * Nullable, so an absent newPosition is told apart from the first position, 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
