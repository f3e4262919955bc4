package co.valmera.app.data.model.login_signup_otp

/** Answer of v2/otp/generate. */
class GenerateOtp : GenerateOtpResponse()
