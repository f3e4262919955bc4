package co.valmera.app.data.model.wellenia.FocusContent

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the focus content card: its data, and its new place in the list when the server moves it. */
class FocusContentBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: FocusContentModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
