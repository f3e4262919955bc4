package app.login

import co.valmera.app.ui.common.loginV2.RegistrationData

/** How a phone verification ended: a message to show, or the registration to go on with. */
sealed class LoginResult {
    /**
     * The class is sealed, so a when over both cases needs no else branch.
     */
    class Message(val message: String) : LoginResult()
    class Registration(val registrationData: RegistrationData) : LoginResult()
}
