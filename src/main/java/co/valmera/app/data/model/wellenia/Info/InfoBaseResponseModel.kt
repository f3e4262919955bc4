package co.valmera.app.data.model.wellenia.Info

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the info card: its data, and its new place in the list when the server moves it. */
class InfoBaseResponseModel : BaseResponseModel() {
    /**
     * InfoTwoModel has no fields, so any keys inside data are dropped.
     */
    @SerializedName("data")
    var data: InfoTwoModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
