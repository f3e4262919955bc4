package co.valmera.app.data.model.wellenia.CarouselEvents

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the events carousel card: its data, and its new place in the list when the server moves it. */
class CarouselEventsBaseResponseModel : BaseResponseModel() {
    /**
     * CarouselEventsModel has no fields, so every key inside data is dropped on parsing.
     */
    @SerializedName("data")
    var data: CarouselEventsModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
