package co.valmera.app.data.model.peerchallenge

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The "win points" card under a student's test list: an icon, a text in its colour and where a tap leads. */
class FooterCard {

    @SerializedName("leftIcon")
    @Expose
    var leftIcon: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("textColor")
    @Expose
    var textColor: String? = null

    @SerializedName("deeplink")
    @Expose
    var deeplink: DeeplinkModel? = null
}
