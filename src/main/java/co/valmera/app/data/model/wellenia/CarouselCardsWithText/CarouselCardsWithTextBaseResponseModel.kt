package co.valmera.app.data.model.wellenia.CarouselCardsWithText

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for a carousel of cards with text: its data, and its new place in the list when the server moves it. */
class CarouselCardsWithTextBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: CarouselCardsWithTextModel? = null

    /**
     * Null when the key is absent; a non-null Int default would make that look like position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
