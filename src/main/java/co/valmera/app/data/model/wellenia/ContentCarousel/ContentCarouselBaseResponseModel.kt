package co.valmera.app.data.model.wellenia.ContentCarousel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the content carousel card: its data, and its new place in the list when the server moves it. */
class ContentCarouselBaseResponseModel : BaseResponseModel() {
    /**
     * Null when the server sends no data key; check it before reading heading or cards.
     */
    @SerializedName("data")
    var data: ContentCarouselModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
