package app.login

import android.os.Bundle
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson

// What a login keeps in preferences, so that the next start goes on to the home of the signed-in user.
// HomeScreensViewModel builds the login details back from these values.

/** The session: the access token, and the app marked as logged in. */
internal fun OtpLoginViewModel.saveLoginDetails(details: UserLoginDetails) {
    // The token and the logged-in mode are written together to mark the session as live.
    getDataManager().setAccessToken(details.token)
    getDataManager().setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
}

/** The signed-in user: id, name, e-mail, mobile, type and sub-admin (HomeScreensViewModel reads it back). */
internal fun OtpLoginViewModel.saveUserDetails(details: UserLoginDetails) {
    // Without a user object, nothing about the user is stored.
    val user = details.user ?: return
    getDataManager().setCurrentUserId(user.id)
    getDataManager().setUserName(user.name)
    getDataManager().setUserEmail(user.email)
    getDataManager().setUserMobile(user.mobile)
    getDataManager().setUserType(user.type)
    getDataManager().setRetryDelay(user.isSubAdmin)
}

internal fun OtpLoginViewModel.saveTutorDetails(details: TutorLoginDetails) {
    // A null id leaves any stored id as it was, while the premium type and expiry are always
    // written.
    details.tutorId?.let { getDataManager().setTutorId(it) }
    getDataManager().setPremiumType(details.premiumType)
    getDataManager().setPremiumExpiry(details.premiumExpiry)
    details.premiumStatus?.let { getDataManager().setPremiumStatus(it) }
}

internal fun OtpLoginViewModel.saveStudentDetails(details: StudentLoginDetails) {
    details.studentId?.let { getDataManager().setStudentId(it) }
    // Gson writes a null parents list as the text null.
    getDataManager().setParentsJson(Gson().toJson(details.parents))
}

internal fun OtpLoginViewModel.saveParentDetails(details: ParentLoginDetails) {
    details.parentId?.let { getDataManager().setParentId(it) }
    // In the same way, a null children list is stored as the text null.
    getDataManager().setChildrenJson(Gson().toJson(details.children))
}

/** A guest's org becomes the selected one. */
internal fun OtpLoginViewModel.saveGuestDetails(details: GuestLoginDetails) {
    // A null orgId keeps the org already selected.
    details.orgId?.let { getDataManager().setOrgId(it) }
}

/** A failed call, shown as the app shows API errors; the bundle lets the call be retried under its tag. */
internal fun OtpLoginViewModel.showApiError(exception: RetrofitException?, bundle: Bundle, tag: String) =
    handleError(exception, bundle, tag)
