package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** A sent OTP: the session that its verification names. */
open class GenerateOtpResponse {
    /**
     * Stays 0 when the answer carries no sessionId.
     */
    @SerializedName("sessionId")
    var sessionId: Long = 0
}
