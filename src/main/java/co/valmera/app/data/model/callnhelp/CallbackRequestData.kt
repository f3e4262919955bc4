package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What the server shows once a call back is requested: a heading, an icon and a sub-heading with the number.
 */
class CallbackRequestData {

    @SerializedName("headingText")
    @Expose
    var headingText: String? = null

    @SerializedName("messageIcon")
    @Expose
    var messageIcon: String? = null

    /**
     * Each of the three stays null when its key is missing, so all of them need a null check.
     */
    @SerializedName("subHeadingText")
    @Expose
    var subHeadingText: String? = null
}
