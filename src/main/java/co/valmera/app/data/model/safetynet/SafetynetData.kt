package co.valmera.app.data.model.safetynet

import com.google.gson.annotations.SerializedName

/** The body of POST v3/verifyDevice: the device's integrity token for the server's nonce, and which check made it. */
class SafetynetData(
    @SerializedName("token") val token: String?,
    @SerializedName("nonce") val nonce: String?,
    @SerializedName("isPlayIntegrity") val isPlayIntegrity: Boolean
)
