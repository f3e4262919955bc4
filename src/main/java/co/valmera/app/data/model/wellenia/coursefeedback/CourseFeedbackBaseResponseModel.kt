package co.valmera.app.data.model.wellenia.coursefeedback

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the course feedback card: its data, and its new place in the list when the server moves it. */
class CourseFeedbackBaseResponseModel : BaseResponseModel() {
    /**
     * CourseFeedbackModel has no fields, so any keys inside data are dropped on parsing.
     */
    @SerializedName("data")
    var data: CourseFeedbackModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
