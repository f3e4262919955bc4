package co.valmera.app.data.model.wellenia.gamesListing

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the games card: its data, and its new place in the list when the server moves it. */
class GamesCardResposeModel : BaseResponseModel() {
    @SerializedName("data")
    var data: GamesModel? = null

    /**
     * Stays null when absent rather than reading as position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
