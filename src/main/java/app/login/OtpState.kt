package app.login

import co.valmera.app.ui.common.loginV2.RegistrationData
import com.google.gson.JsonObject

/** Where checking a user leaves the login: signed in, registration needed, or a conflicting account. */
sealed class OtpState {
    /**
     * The token is nullable, so a Success need not carry one.
     */
    class Success(val token: String?) : OtpState()
    class RegistrationRequired(val registrationData: RegistrationData) : OtpState()
    class Conflict(val errorData: JsonObject?) : OtpState()
}
