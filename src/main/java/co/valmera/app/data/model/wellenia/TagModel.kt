package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/** A corner tag on a card image: text and colours (the triangle is the tag's folded corner). */
class TagModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    /**
     * This is its own key, separate from bgColor; a missing value leaves only this field null.
     */
    @SerializedName("bgTriangleColor")
    var bgTriangleColor: String? = null
}
