package co.valmera.app.data.model.wellenia.Continue

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the continue-learning card: its data, and its new place in the list when the server moves it. */
class ContinueBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ContinueLearningModel? = null

    /**
     * Stays null when absent, which keeps it apart from a real move to position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
