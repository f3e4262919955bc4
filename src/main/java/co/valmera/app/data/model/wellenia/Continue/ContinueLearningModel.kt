package co.valmera.app.data.model.wellenia.Continue

import co.valmera.app.data.model.wellenia.ContentResponseModel
import com.google.gson.annotations.SerializedName

/** The data of the continue-learning card: heading and the contents to go on with. */
class ContinueLearningModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Null when the key is missing; an empty array yields an empty list instead.
     */
    @SerializedName("cards")
    var cards: ArrayList<ContentResponseModel>? = null
}
