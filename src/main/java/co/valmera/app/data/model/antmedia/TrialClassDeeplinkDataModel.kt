package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A trial live class: where joining it leads, and the course it belongs to (set by the app). */
class TrialClassDeeplinkDataModel {
    /**
     * Both fields stay null when the answer omits them.
     */
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("courseId")
    var courseId: Int? = null
}
