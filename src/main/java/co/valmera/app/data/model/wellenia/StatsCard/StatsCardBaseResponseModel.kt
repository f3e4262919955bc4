package co.valmera.app.data.model.wellenia.StatsCard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the stats card: its data, and its new place in the list when the server moves it. */
class StatsCardBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: StatsCardModel? = null

    /**
     * Null when absent, so it is not confused with position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
