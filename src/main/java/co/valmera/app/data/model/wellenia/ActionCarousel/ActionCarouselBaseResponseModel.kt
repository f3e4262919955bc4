package co.valmera.app.data.model.wellenia.ActionCarousel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the action carousel card: its data, and its new place in the list when the server moves it. */
class ActionCarouselBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ActionCarouselModel? = null

    /**
     * Nullable, so a missing key stays null and is never mistaken for position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
