package co.valmera.app.data.model.wellenia.inlineVideo

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the inline video card: its data, and its new place in the list when the server moves it. */
class InlineVideoResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: InlineVideoModel? = null

    /**
     * Null when the server sends no newPosition, which keeps it distinct from position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
