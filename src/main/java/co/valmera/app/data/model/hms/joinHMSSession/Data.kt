package co.valmera.app.data.model.hms.joinHMSSession

import com.google.gson.annotations.SerializedName

/** The body of a (v1) request to join a live session. */
data class Data(
    @SerializedName("participantCount") val participantCount: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("isTutor") val isTutor: Boolean,
    @SerializedName("maxRetries") val maxRetries: String,
    @SerializedName("language") val language: String,
    @SerializedName("roomId") val roomId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("versionCode") val versionCode: Int
)
