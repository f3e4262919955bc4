package co.valmera.app.data.model.wellenia.Feedback

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for a feedback card: its data, and its new place in the list when the server moves it. */
class FeedbackBaseResponseModel : BaseResponseModel() {
    /**
     * FeedbackModel has no fields, so any keys inside data are dropped on parsing.
     */
    @SerializedName("data")
    var data: FeedbackModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
