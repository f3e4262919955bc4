package co.valmera.app.data.model.grow.videos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A text variable of a video template that the tutor fills in, with its length limits.
 */
class Variable {

    @SerializedName("fieldTitle")
    @Expose
    var fieldTitle: String? = null

    @SerializedName("preFilledText")
    @Expose
    var preFilledText: String? = null

    /**
     * Both are primitives, so absent or null keys leave min 0 and max 0.
     */
    @SerializedName("minCharacters")
    @Expose
    var minCharacters: Int = 0

    @SerializedName("maxCharacters")
    @Expose
    var maxCharacters: Int = 0
}
