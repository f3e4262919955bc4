package co.valmera.app.data.model.wellenia.inlineVideo

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.annotations.SerializedName

/** The data of the inline video card: its heading, its videos and whether the first one plays by itself (a yes/no int). */
class InlineVideoModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("cards")
    var cards: ArrayList<ContentBaseModel>? = null

    /**
     * A nullable int flag; an absent key leaves null, so callers decide how null behaves.
     */
    @SerializedName("autoPlay")
    var autoPlay: Int? = null
}
