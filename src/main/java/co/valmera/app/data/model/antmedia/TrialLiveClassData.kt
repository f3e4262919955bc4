package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/** The trial live class a deeplink names: its live session and course. */
class TrialLiveClassData {
    /**
     * Null when the deeplink lacks either value.
     */
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("courseId")
    var courseId: Int? = null
}
