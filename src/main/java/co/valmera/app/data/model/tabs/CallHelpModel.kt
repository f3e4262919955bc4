package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** The "call for help" sheet of the home screen: its heading and the ways to reach the institute. */
class CallHelpModel : java.io.Serializable {
    @SerializedName("heading") var heading: String? = null
    @SerializedName("options") var options: ArrayList<CallHelpOption>? = null

    /** One way to get help (call, WhatsApp, request a callback): its label and where it leads. */
    class CallHelpOption : java.io.Serializable {
        @SerializedName("text") var text: String? = null
        /**
         * Java serialization of this sheet needs DeeplinkModel to be Serializable too, or writing
         * a non-null deeplink throws NotSerializableException.
         */
        @SerializedName("deeplink") var deeplink: DeeplinkModel? = null
    }
}
