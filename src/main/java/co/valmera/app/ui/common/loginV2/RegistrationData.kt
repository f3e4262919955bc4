package co.valmera.app.ui.common.loginV2

import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import com.google.gson.JsonArray
import com.truecaller.android.sdk.TrueProfile

/**
 * What the sign-up screens need to register a user who verified a phone number: the number, the org's
 * sign-up settings (YES/NO flags of AppConstants.YesNo) and the role the user starts with.
 */
class RegistrationData(
    val phoneNumber: String?,
    val countryCode: String? = null,
    val sessionId: Long = 0L,
    val isEmailRequired: Int,
    val isParentLoginAvailable: Int,
    val initialRoleId: Int,
    val isRetryCallEnabled: Int,
    val mobileVerificationRequired: Int,
    val guestAccessAvailable: Int,
    var enteredMobileNumberOrEmail: String? = null,
    val otpLessPhoneNumber: String? = null,
    val email: String? = null,
    val baseUrl: String?,
    val saveUserInfoType: Int,
    val isSecondaryEmailVisible: Int,
    val trueProfile: TrueProfile? = null
) {
    /** The user found for the number, when there is one. */
    var user: UserLoginDetails.ParsedUser? = null

    /** The countries the user may register from. */
    var countryResponse: JsonArray? = null
}
