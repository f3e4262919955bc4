package co.valmera.app.data.model.wellenia.Fixed

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the fixed card: its data, and its new place in the list when the server moves it. */
class FixedBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: FixedModel? = null

    /**
     * Nullable, so an omitted position is not mistaken for position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
