package co.valmera.app.data.model.wellenia.ezcred

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the EzCred card: its data, and its new place in the list when the server moves it. */
class EzCredCardResposeModel : BaseResponseModel() {
    /**
     * EzCredCardModel has no fields; Gson keeps nothing from inside data.
     */
    @SerializedName("data")
    var data: EzCredCardModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
