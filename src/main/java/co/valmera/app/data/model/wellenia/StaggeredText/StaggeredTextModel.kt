package co.valmera.app.data.model.wellenia.StaggeredText

import com.google.gson.annotations.SerializedName

/** The data of the staggered text card: its heading and its chips. */
class StaggeredTextModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Null, not an empty list, when the key is missing.
     */
    @SerializedName("cards")
    var cards: ArrayList<StaggeredTextItemModel>? = null
}
