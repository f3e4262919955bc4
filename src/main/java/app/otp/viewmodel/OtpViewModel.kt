/*
 * Runs the sheet's two network steps and publishes each one's progress as a Resource through
 * LiveData. sendOtp builds a JSON body that includes the stored deviceHash, then posts loading
 * followed by success or error into sendOtpResult. verifyOtp and verifyOtpWithParams build a
 * verify body for verify, which picks the mobile or e-mail call and posts into verifyOtpResult.
 * Session calls are delegated to the injected BaseController, which is attached to this object at
 * construction. Both requests join one CompositeDisposable that onCleared clears.
 */
package app.otp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * ViewModel of the OTP verification sheet: sends an OTP to a mobile number or e-mail (v2/otp/generate)
 * and verifies the one the user typed (a mobile through v3/users/identityVerify, an e-mail through
 * v3/users/verifyemail/update).
 */
class OtpViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {

    /**
     * Only this class writes the state; observers get the read-only LiveData below.
     */
    private val sendOtpState = MutableLiveData<Resource<GenerateOtpResponse?>>()
    val sendOtpResult: LiveData<Resource<GenerateOtpResponse?>> get() = sendOtpState

    private val verifyOtpState = MutableLiveData<Resource<*>>()
    val verifyOtpResult: LiveData<Resource<*>> get() = verifyOtpState

    /**
     * Stays null until setDeviceHash runs, so set it before sendOtp for the hash to go out.
     */
    private var deviceHash: String? = null

    /**
     * Attached in init, so the delegated UserSessionView calls reach the controller from the
     * start.
     */
    init {
        base.attachView(this)
    }

    fun setDeviceHash(hash: String) {
        deviceHash = hash
    }

    fun getOrgDetails(): OrganizationDetails? = base.getSelectedOrganization()

    /**
     * Null when no org settings are stored.
     */
    fun getCountryDetails(): OrgSettingsResponse.OrgSettings? = dataManager.getOrgSettings()?.data

    /** Sends the first OTP of the sheet. */
    fun setupRequest(identifier: String?, orgId: Int?, eventType: Int, countryISO: String, isMobile: Boolean, referrer: String?) {
        // Only forwards its arguments to sendOtp.
        sendOtp(identifier, orgId, eventType, countryISO, isMobile, referrer)
    }

    fun sendOtp(identifier: String?, orgId: Int?, eventType: Int, countryISO: String, isMobile: Boolean, referrer: String?) {
        // Set on the calling thread before the request starts. LiveData's setValue requires the
        // main thread.
        sendOtpState.value = Resource.loading()
        val body = JsonObject().apply {
            // isMobile picks the key: false sends the identifier under "email".
            addProperty(if (isMobile) "mobile" else "email", identifier)
            addProperty("orgId", orgId)
            addProperty("type", eventType)
            addProperty("countryExt", countryISO)
            addProperty("referrer", referrer)
            addProperty("deviceHash", deviceHash)
        }
        compositeDisposable.add(
            dataManager.generateOtp(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    sendOtpState.value = Resource.success(it)
                }, {
                    // Errors that are not a RetrofitException become a RetrofitError holding null.
                    sendOtpState.value = Resource.error(RetrofitError(it as? RetrofitException))
                })
        )
    }

    fun verifyOtp(sessionId: Long, otp: String, identifier: String?, countryISO: String? = null, type: String? = null) {
        // A country code decides the key, adds countryExt and picks the identity call. A null code
        // gives the email key and the e-mail call.
        verify(buildVerifyRequest(sessionId, otp, identifier, countryISO, type, null), countryISO != null)
    }

    fun verifyOtpWithParams(sessionId: Long, otp: String, identifier: String?, type: String? = null, extraParams: HashMap<String, String>?) {
        // Always takes the e-mail path, because no country code is passed.
        verify(buildVerifyRequest(sessionId, otp, identifier, null, type, extraParams), false)
    }

    private fun buildVerifyRequest(
        sessionId: Long, otp: String, identifier: String?, countryISO: String?, type: String?,
        extraParams: HashMap<String, String>?
    ) = JsonObject().apply {
        addProperty("sessionId", sessionId)
        addProperty("otp", otp)
        addProperty(if (countryISO != null) "mobile" else "email", identifier)
        countryISO?.let { addProperty("countryExt", it) }
        // type goes out under fingerprintId, and is null when it isn't given.
        addProperty("fingerprintId", type)
        // Extra params are added last, so a key that matches one above replaces its value.
        extraParams?.forEach { (key, value) -> addProperty(key, value) }
    }

    private fun verify(body: JsonObject, isMobile: Boolean) {
        verifyOtpState.value = Resource.loading<Any>()
        // getBaseUrl's value is the first argument of either call.
        val token = dataManager.getBaseUrl()
        // Both calls are mapped to Any, so either result fits the one Resource<*> state.
        val call = if (isMobile) dataManager.verifyIdentity(token, body).map { it as Any }
        else dataManager.verifyEmailOtpUpdate(token, body).map { it as Any }
        compositeDisposable.add(
            call.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    verifyOtpState.value = Resource.success(it)
                }, {
                    verifyOtpState.value = Resource.error<Any>(RetrofitError(it as? RetrofitException))
                })
        )
    }

    /**
     * Disposes pending requests, so none posts into a cleared ViewModel.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
