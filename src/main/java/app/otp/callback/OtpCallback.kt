package app.otp.callback

/** The device fingerprint sent with an OTP verification, as [app.deeplink.FingerprintHelper] gives it. */
data class OtpCallback(val type: String)
