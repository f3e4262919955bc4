package co.valmera.app.data.model.wellenia.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the live classes card: its data, and its new place in the list when the server moves it. */
class LiveClassesMainResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: LiveClassesModel? = null

    /**
     * Nullable: an omitted key stays null instead of reading as position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
