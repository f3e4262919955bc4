package co.valmera.app.data.model.wellenia.StaggeredText

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the staggered text card: its data, and its new place in the list when the server moves it. */
class StaggeredTextBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: StaggeredTextModel? = null

    /**
     * Nullable: an absent key means null, which stays apart from an actual move to position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
