package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the new featured courses carousel card: its data, and its new place in the list when the server moves it. */
class CarouselCardNewResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: CarouselCardNew? = null

    /**
     * Nullable, so a missing position is told apart from position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
