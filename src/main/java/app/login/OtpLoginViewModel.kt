/*
 * Drives the OTP login screen: it loads organisation settings, checks whether a phone-verified
 * user already exists, pre-registers or signs them in, logs guests in, and checks whether the app
 * must be updated. Each network call runs on the IO scheduler and is observed on the main
 * scheduler, and its disposable is kept in the shared CompositeDisposable. Results reach the UI
 * through LiveData wrapped in Resource: loading first, then success or error. checkUserAndRegister
 * and registerUser both post to the same otpState, so a pre-registration started from the verify
 * callback finishes on the LiveData the caller already observes. Registration defaults come from
 * the org settings that loadOrgSettings saves, so loading those settings first gives the
 * registration flags real values instead of NO/INVALID.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.ui.common.loginV2.RegistrationData
import co.valmera.app.utils.AppConstants
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.truecaller.android.sdk.TrueProfile
import app.ui.base.Resource
import app.ui.base.UserSessionView
import app.network.api.ApiDelegate
import event.Event
import app.di.payment.isNoInt
import app.di.payment.isNotEmpty
import app.di.payment.isYesInt
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import otpless.OtplessResult
import app.deeplink.PhoneNumberValidator
import scheduler.SchedulerProvider

/**
 * Delegates UserSessionView to the injected BaseController, so session members such as
 * handleError, showApiError and the save*Details calls come from base unless they are overridden
 * here.
 */
internal class OtpLoginViewModel @Inject constructor(private val dataManager: ApiDelegate, private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider, private val phoneUtil: PhoneNumberValidator,
        private val base: BaseController,
) : ViewModel(), UserSessionView by base {
    /**
     * Only stored and returned by the setter and getter below; no login call in this class reads
     * it.
     */
    private var guestMode: Boolean = false

    private val loginResult = MutableLiveData<Resource<UserLoginDetails>>()

    fun getLoginResult(): LiveData<Resource<UserLoginDetails>> {
        return loginResult
    }

    fun getBase(): BaseController {
        return base
    }

    private val orgSettings = MutableLiveData<Resource<OrgSettingsResponse>>()
    fun getOrgSettingsLiveData(): LiveData<Resource<OrgSettingsResponse>> {
        return orgSettings
    }

    private var forceUpdate = MutableLiveData<Event<ForceUpdateModel.ForceUpdate>>()
    fun getForceUpdateLiveData(): LiveData<Event<ForceUpdateModel.ForceUpdate>> {
        return forceUpdate
    }


    /**
     * Shared result channel for checkUserAndRegister and registerUser; each call re-posts loading
     * and then one outcome on this same instance.
     */
    private val otpState: MutableLiveData<Resource<OtpState>> = MutableLiveData<Resource<OtpState>>()

    init {
        // Registers this ViewModel with base as its view, which must happen before any delegated
        // session call relies on base.
        base.attachView(this)
    }

    fun getDataManager() = dataManager

    fun setGuestMode(h: Boolean) {
        this.guestMode = h
    }

    fun getGuestMode(): Boolean {
        return guestMode
    }

    override fun isLoggedIn() = dataManager.getLoginMode() == AppConstants.LoginMode.MODE_LOGGED_IN.type

    fun getOrgSettingsResponse() = dataManager.getOrgSettings()

    /**
     * Defaults take orgId and orgCode from base. On success the settings are saved before success
     * is posted, so an observer that reacts by calling getOrgSettingsResponse sees the new data.
     * Any failure is reduced to the generic error string.
     */
    fun loadOrgSettings(countryCode: String, timeZone: String, orgId: Int = base.orgId, orgCode: String = base.orgCode) {
        orgSettings.setValue(Resource.loading())

        compositeDisposable.add(
                dataManager.getLoginOrgSettings(countryCode, timeZone, orgId, orgCode)
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainScheduler())
                        .subscribe({
                            dataManager.saveOrgSettings(it)
                            orgSettings.setValue(Resource.success(it))
                        }, {
                            orgSettings.setValue(Resource.error(Error(ValmeraApplication.getContext().getString(R.string.error_occured))))
                        }))
    }

    /**
     * Drops both the global unregistered topic and the org-scoped one; for orgCode "abc" the
     * second topic is "abc_unregistered_user".
     */
    fun unsubscribeUnregisteredTopics(orgCode: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("unregistered_user")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(orgCode + "_unregistered_user")
    }

    /**
     * Verifies a user found by Truecaller or OTPless and resolves the result to
     * RegistrationRequired, Success(token), Conflict, or an error. The returned LiveData is
     * otpState, which is still in its loading state when this method returns.
     */
    fun checkUserAndRegister(type: Int, orgId: Int, fingerPrint: String, trueProfile: TrueProfile?, otplessResult: OtplessResult?, enteredMobileNumberOrEmail: String? = null): LiveData<Resource<OtpState>> {
        otpState.setValue(Resource.loading())

        // Null when no Truecaller profile is given; otherwise the second element of the
        // validator's parse result is kept as the phone number.
        val phoneNumber = trueProfile?.let {
            phoneUtil.parse(it.phoneNumber, it.countryCode).second
        }

        // Lazy so org settings are read only when a branch first needs the data, inside the
        // callback; every later access returns the same instance, so user and countryResponse set
        // below end up in the object posted with RegistrationRequired.
        val registrationData: Lazy<RegistrationData> = lazy {
            val orgSettings = getOrgSettingsResponse()?.data
            RegistrationData(
                    phoneNumber = phoneNumber,
                    isEmailRequired = orgSettings?.isEmailRequired ?: AppConstants.YesNo.NO.value,
                    isParentLoginAvailable = orgSettings?.isParentLoginAvailable ?: AppConstants.YesNo.NO.value,
                    isRetryCallEnabled = orgSettings?.isRetryViaCallEnabled ?: AppConstants.YesNo.NO.value,
                    mobileVerificationRequired = orgSettings?.isMobileVerificationRequired ?: AppConstants.YesNo.NO.value,
                    guestAccessAvailable = AppConstants.YesNo.NO.value,
                    initialRoleId = type,
                    trueProfile = trueProfile,
                    baseUrl = orgSettings?.countryCode,
                    saveUserInfoType = orgSettings?.saveUserInfoType ?: AppConstants.YesNo.INVALID.value,
                    isSecondaryEmailVisible = orgSettings?.isSecondaryVisible ?: AppConstants.YesNo.INVALID.value,
                    otpLessPhoneNumber = otplessResult?.whatsappId,
                    enteredMobileNumberOrEmail = enteredMobileNumberOrEmail
            )
        }

        // The verify payload carries the orgId argument, unlike registerUser, whose payload takes
        // base.orgId.
        compositeDisposable.add(
                dataManager.verifyUserV2(buildOtplessParams(trueProfile, otplessResult?.whatsappId, orgId, fingerPrint))
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainScheduler())
                        .subscribe({ userRes ->
                            val parsedUser = UserLoginDetails.parseUser(userRes)

                            parsedUser?.let {
                                registrationData.value.user = it
                                // Only for OTPless logins. For example, fullMobileNo
                                // "919876543210" becomes "9876543210", and a number without the
                                // leading 91 is kept unchanged.
                                if (otplessResult?.whatsappId != null) {
                                    // otpless login: keep the mobile number without the "91" prefix
                                    registrationData.value.enteredMobileNumberOrEmail = it.fullMobileNo.removePrefix("91")
                                }
                            }

                            val countryResponseList = UserLoginDetails.parseCountryList(userRes)
                            countryResponseList?.let {
                                registrationData.value.countryResponse = it
                            }

                            // Three outcomes: the user exists but has not signed up (pre-register
                            // or ask for missing fields), the user exists and has signed up (save
                            // the session and succeed), or anything else, including an unparsable
                            // response (full registration).
                            if (parsedUser != null && parsedUser.exists == AppConstants.YesNo.YES.value && !parsedUser.signedUp.isYesInt()) {
                                /* pre register user who has exists = true and
                                   signedUp = false if email not required for registration or
                                   else if we have the email then pre-register with the api
                                   to the email is required but we don't have it move to screen
                                   with email mobile screen
                                */
                                val isEmailReq = getOrgSettingsResponse()?.data?.isEmailRequired
                                // Registers at once when org settings say email is not required or
                                // the user already has one; otherwise the registration screen is
                                // shown with the known fields filled in.
                                if (isEmailReq.isNoInt() || parsedUser.email.isNotEmpty()) {
                                    // registerUser posts to otpState as well, so the caller
                                    // receives its Success or error on the LiveData returned here.
                                    registerUser(parsedUser.type, parsedUser.name, getOrgSettingsResponse()?.data?.countryISO
                                            ?: "",
                                            registrationData.value.enteredMobileNumberOrEmail, parsedUser.email, trueProfile, otplessResult?.whatsappId, fingerPrint)
                                } else {
                                    //registration required, with the fields pre-filled where data is available
                                    otpState.setValue(Resource.success(OtpState.RegistrationRequired(registrationData.value)))
                                }

                            } else if (parsedUser != null && parsedUser.exists == AppConstants.YesNo.YES.value && parsedUser.signedUp.isYesInt()) {
                                val userDetails = UserLoginDetails.parseUserDetailsV2(userRes)

                                with(userDetails) {
                                    saveLoginDetails(this)
                                    saveUserDetails(this)
                                    // Only tutor, student and parent get role-specific storage;
                                    // any other type keeps just the common login and user details
                                    // saved above.
                                    when (user.type) {
                                        AppConstants.UserType.TUTOR.value -> saveTutorDetails(this as TutorLoginDetails)
                                        AppConstants.UserType.STUDENT.value -> saveStudentDetails(this as StudentLoginDetails)
                                        AppConstants.UserType.PARENT.value -> saveParentDetails(this as ParentLoginDetails)
                                    }
                                }
                                // The token from the parsed details is what the screen gets as
                                // proof of a completed login.
                                otpState.setValue(Resource.success(OtpState.Success(userDetails.token)))
                            } else {
                                //no existing user found, registration required
                                otpState.setValue(Resource.success(OtpState.RegistrationRequired(registrationData.value)))
                            }
                        }, { throwable ->
                            val retrofitException = throwable as? RetrofitException

                            // A 404 from verify means no account, so the flow goes to registration
                            // rather than to an error. A 409 carries the server's error data in
                            // Conflict. A throwable that is not a RetrofitException makes the cast
                            // null, which falls into the last branch.
                            if (retrofitException?.code() == 404) {
                                otpState.setValue(Resource.success(OtpState.RegistrationRequired(registrationData.value)))
                            } else if (retrofitException?.code() == HttpsURLConnection.HTTP_CONFLICT) {
                                otpState.setValue(Resource.success(OtpState.Conflict(retrofitException.errorData())))
                            } else {
                                // Error is posted before handleError so the screen leaves its
                                // loading state whatever handleError shows.
                                otpState.setValue(Resource.error(null))
                                handleError(retrofitException, null, null)
                            }
                        }))
        return otpState
    }

    /**
     * Creates the account and, on success, stores the session like the signed-up path above. When
     * called from checkUserAndRegister, countryCode is the org's country ISO (or "") and
     * countryExt is the entered mobile number or email; they go into the contact object under the
     * countryExt and mobile keys.
     */
    fun registerUser(type: Int, name: String?, countryCode: String?, countryExt: String?, email: String?, profile: TrueProfile?, whatsappId: String?, fingerPrintId: String?) {
        compositeDisposable.add(
                dataManager.registerUser(buildLoginParams(type, name, countryCode, countryExt, email, profile, whatsappId, fingerPrintId))
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainScheduler())
                        .subscribe({ res ->
                            val userData = UserLoginDetails.parseUserDetailsV2(res)

                            // A response that parses to null is treated as a failed login, with a
                            // toast instead of handleError.
                            if (userData != null) {
                                saveLoginDetails(userData)
                                saveUserDetails(userData)
                                when (userData.user.type) {
                                    AppConstants.UserType.TUTOR.value -> saveTutorDetails(userData as TutorLoginDetails)
                                    AppConstants.UserType.STUDENT.value -> saveStudentDetails(userData as StudentLoginDetails)
                                    AppConstants.UserType.PARENT.value -> saveParentDetails(userData as ParentLoginDetails)
                                }

                                otpState.setValue(Resource.success(OtpState.Success(userData.token)))
                            } else {
                                otpState.setValue(Resource.error(null))
                                base.showToast(ValmeraApplication.appContext.getString(R.string.error_logging_in))
                            }
                        }, { throwable ->
                            val retrofitException = throwable as? RetrofitException
                            otpState.setValue(Resource.error(null))
                            // A 400 flagged as a validation error is reported as a wrong OTP in an
                            // info dialog; any other failure goes to the shared handleError.
                            if (retrofitException?.code() == 400 && retrofitException.isValidationError()) {
                                base.showDialog(BaseController.Dialog.Message.Info(ValmeraApplication.appContext.getString(R.string.invalid_otp_try_again)))
                            } else {
                                handleError(retrofitException, null, null)
                            }
                        }))
    }

    /**
     * Guest login reports through loginResult, not otpState, and posts the full UserLoginDetails
     * on success.
     */
    fun loginGuest(orgId: Int) {
        loginResult.setValue(Resource.loading())

        val jsonObject = JsonObject().apply {
            // The body holds only the organisation id; guest identity comes back from the server.
            addProperty(PARAM_ORGANIZATION_ID, orgId)
        }

        compositeDisposable.add(
                dataManager.guestLogin(jsonObject)
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainScheduler())
                        .subscribe({
                            val userData = UserLoginDetails.parseUserDetailsV2(it)

                            if (userData != null) {
                                saveLoginDetails(userData)
                                saveUserDetails(userData)
                                // Guest-specific details are saved only when the server actually
                                // returned the guest type; any other type gets just the common
                                // saves.
                                if (userData.user.type == AppConstants.UserType.GUEST.value) {
                                    saveGuestDetails(userData as GuestLoginDetails)
                                }
                                loginResult.setValue(Resource.success(userData))
                            } else {
                                loginResult.setValue(Resource.error(Error(ValmeraApplication.getContext().getString(R.string.error_occured))))
                            }
                        }, {
                            // Network and parse failures both give the same generic message as a
                            // null parse result.
                            loginResult.setValue(Resource.error(Error(ValmeraApplication.getContext().getString(R.string.error_occured))))
                        }))
    }

    /**
     * Body for registerUser. The organisation id always comes from base.orgId, and null string
     * arguments are written as JSON null.
     */
    private fun buildLoginParams(type: Int, name: String?, countryCode: String?, countryExt: String?, email: String?, profile: TrueProfile?, whatsappId: String?, fingerPrintId: String?) = JsonObject().apply {
        addProperty(PARAM_USER_TYPE, type)
        addProperty(PARAM_NAME, name)
        add(PARAM_CONTACT, JsonObject().apply {
            addProperty(PARAM_COUNTRY_EXT, countryCode)
            addProperty(PARAM_MOBILE, countryExt)
            addProperty(PARAM_EMAIL, email)
        })
        // Gson turns a null profile into JSON null, so the key is present even for non-Truecaller
        // logins.
        add(PARAM_TRUECALLER_PROFILE, Gson().toJsonTree(profile))
        addProperty(PARAM_ORGANIZATION_ID, base.orgId)
        addProperty(PARAM_WHATSAPP_ID, whatsappId)
        // Sent as true in both the register and the verify payloads.
        addProperty("newOtpLessURL", true)
        addProperty(PARAM_FINGERPRINT_ID, fingerPrintId)
        // The push token is added under the guestToken key only when one is stored; otherwise the
        // key is left out.
        dataManager.getPushToken()?.let {
            addProperty(PARAM_GUEST_TOKEN, it)
        }
    }

    /**
     * Body for verifyUserV2: only the identity sources, the organisation and the device
     * fingerprint, with no name or contact fields.
     */
    private fun buildOtplessParams(profile: TrueProfile?, whatsappId: String?, orgId: Int, fingerPrintId: String) = JsonObject().apply {
        add(PARAM_TRUECALLER_PROFILE, Gson().toJsonTree(profile))
        addProperty(PARAM_WHATSAPP_ID, whatsappId)
        addProperty("newOtpLessURL", true)
        addProperty(PARAM_ORGANIZATION_ID, orgId)
        addProperty(PARAM_FINGERPRINT_ID, fingerPrintId)
    }

    /**
     * Posts an Event with true and the server's force-update model on success. On failure it posts
     * Event(false, null) and reports the error tagged "API_FORCE_UPDATE", with the inputs in a
     * Bundle for context.
     */
    fun checkForceUpdate(orgCode: String?, versionName: String?) {
        compositeDisposable.add(
                dataManager.getForceUpdate(orgCode, versionName)
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getMainScheduler())
                        .subscribe({
                            // Any exception thrown while building or posting the event is printed
                            // and swallowed, so nothing is posted in that case.
                            try {
                                forceUpdate.setValue(Event(true, it.forceUpdate))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, { throwable ->
                            val bundle = Bundle().apply {
                                putString("PARAM_ORG_CODE", orgCode)
                                putString("PARAM_VERSION_NAME", versionName)
                            }
                            val retrofitException = throwable as? RetrofitException
                            // The false event is posted first so observers can continue without an
                            // update decision before the error is shown.
                            forceUpdate.setValue(Event(false, null))
                            showApiError(retrofitException, bundle, "API_FORCE_UPDATE")
                        }))
    }

    /**
     * JSON keys shared by the three request builders; the "newOtpLessURL" flag is written inline
     * instead.
     */
    companion object {
        //region parameters
        const val PARAM_ORGANIZATION_ID = "orgId"
        const val PARAM_USER_TYPE = "type"
        const val PARAM_CONTACT = "contact"
        const val PARAM_COUNTRY_EXT = "countryExt"
        const val PARAM_MOBILE = "mobile"
        const val PARAM_EMAIL = "email"
        const val PARAM_NAME = "name"
        const val PARAM_TRUECALLER_PROFILE = "trueCallerProfile"
        const val PARAM_WHATSAPP_ID = "whatsappId"
        const val PARAM_FINGERPRINT_ID = "fingerprintId"
        const val PARAM_GUEST_TOKEN="guestToken"
        //endregion
    }
}
