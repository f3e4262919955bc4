/*
 * Holds a footer's text and its two colours as strings; each is null when the server omits it.
 */
package co.valmera.app.data.model.studentprofile.info

import com.google.gson.annotations.SerializedName

/** The note under a profile section. */
class SectionFooterData {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("textColor")
    var textColor: String? = null

    @SerializedName("backgroundColor")
    var backgroundColor: String? = null
}
