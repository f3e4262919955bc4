/*
 * Runs startup network requests through ApiDelegate, subscribing on the io scheduler and handling
 * results on the ui scheduler. Some results are saved through ApiDelegate or BaseController, and
 * each outcome is published as a Resource in its own LiveData. callApisInAsync starts the bottom
 * tabs request, then the user and org details requests. A shared counter sets loadingState to true
 * once both detail calls have ended, whether they succeeded or failed. Org settings and home cards
 * are fetched separately on demand, and failures of bottom tabs and home cards are also forwarded
 * to BaseController.
 */
package app.splash

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants.LoginMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.TimeZone
import javax.inject.Inject
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject

/**
 * Kotlin delegation forwards every UserSessionView member not overridden here to baseDelegate.
 * Most of the overrides below also just forward to it; openWebPage is the exception.
 */
class SplashViewModel @Inject constructor(
    val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseDelegate: BaseController,
    application: Application,
) : ViewModel(), UserSessionView by baseDelegate {

    var orgConfigured : Boolean = false
    var homeConfigured : Boolean = false

    /**
     * These are mutable backing holders, each exposed below only as read-only LiveData, so
     * observers cannot push values into them.
     */
    private val orgDetailsResult = MutableLiveData<Resource<OrgDetailsResponse>>()
    private val userDetailsResult = MutableLiveData<Resource<String>>()
    private val orgSettingsResult = MutableLiveData<Resource<OrgSettingsResponse.OrgSettings>>()
    private val bottomTabsResult = MutableLiveData<Resource<BottomTabsResponse>>()
    private val homeCardsResult = MutableLiveData<Resource<FetchCardsResponseModel>>()
    /**
     * Starts false and is set to true only by onDetailCallFinished, once both detail requests have
     * ended.
     */
    private val loadingStateResult = MutableLiveData<Boolean>(false)
    /**
     * Counts the user and org detail requests still outstanding; callApisInAsync sets it to 2, and
     * each of their success or error callbacks decrements it.
     */
    private var pendingDetailCalls = 0

    val loadingState: LiveData<Boolean> get() = loadingStateResult
    val orgDetailsLiveData: LiveData<Resource<OrgDetailsResponse>> get() = orgDetailsResult
    val userDetailsLiveData: LiveData<Resource<String>> get() = userDetailsResult
    val orgSettingsLiveData: LiveData<Resource<OrgSettingsResponse.OrgSettings>> get() = orgSettingsResult
    val bottomTabsLiveData: LiveData<Resource<BottomTabsResponse>> get() = bottomTabsResult
    val homeCardsLiveData: LiveData<Resource<FetchCardsResponseModel>> get() = homeCardsResult
    /**
     * Read from the default time zone on every access, so it follows changes to the device zone.
     */
    val timeZoneId: String
        get() = TimeZone.getDefault().id

    /**
     * True only when the stored login mode equals the logged-in mode's type value.
     */
    fun isLoggedIn4(): Boolean =
        dataManager.getLoginMode() == LoginMode.MODE_LOGGED_IN.type


    /**
     * "token" holds the data manager's base URL. "studentId" holds the last opened tab as a
     * string, and it is added only for premium users, e.g. {"token": ..., "studentId": "3"}.
     */
    fun buildAuthRequest(): JsonObject {
        val requestBody = JsonObject()
        requestBody.addProperty("token", dataManager.getBaseUrl())
        if (isPremiumUser()) {
            requestBody.addProperty("studentId", dataManager.getLastOpenedTab().toString())
        }
        return requestBody
    }

    /**
     * Produces {"query": query, "variables": {...auth object...}}; Gson stores a null query as
     * JSON null.
     */
    fun buildHomeCardsRequest(query: String?): JsonObject {
        val requestBody = JsonObject()
        requestBody.addProperty("query", query)
        val variables = buildAuthRequest()
        requestBody.add("variables", variables)
        return requestBody
    }

    override fun isPremiumUser(): Boolean {
        return baseDelegate.isPremiumUser()
    }

    /**
     * The async blocks only subscribe and return, so the awaits finish once both requests have
     * started, not when their responses arrive. The launch uses a new Main-dispatcher scope that
     * is not tied to this ViewModel.
     */
    fun callApisInAsync() {
        CoroutineScope(Dispatchers.Main).launch {
            fetchBottomTabs()

            // Set before either request starts, so each callback's decrement lands on the full
            // count.
            pendingDetailCalls = 2
            val userDetailsDeferred = async { fetchUserDetails() }
            val orgDetailsDeferred = async { fetchOrgDetails() }

            userDetailsDeferred.await()
            orgDetailsDeferred.await()
        }
    }

    /**
     * Example: if user details return first, the count goes from 2 to 1 and nothing is posted;
     * when org details return, it reaches 0 and loadingState becomes true.
     */
    private fun onDetailCallFinished() {
        pendingDetailCalls--
        if (pendingDetailCalls == 0) loadingStateResult.postValue(true)
    }


    /**
     * Posts loading first, then subscribes on io and handles the result on ui. The disposable is
     * kept in compositeDisposable, so clearing it cancels the request.
     */
    fun fetchOrgDetails() {
        orgDetailsResult.postValue(Resource.loading())
        val orgDetailsDisposable = dataManager
            .getOrgDetails(dataManager.getBaseUrl())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onOrgDetailsSuccess(it) },
                { onOrgDetailsError(it) }
            )
        compositeDisposable.add(orgDetailsDisposable)
    }

    /**
     * Follows the same pattern as fetchOrgDetails; openWebPage also calls it again for the
     * user-details error code.
     */
    fun fetchUserDetails() {
        userDetailsResult.postValue(Resource.loading())
        val userDetailsDisposable = dataManager
            .getUserDetails(dataManager.getBaseUrl())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onUserDetailsSuccess(it) },
                { onUserDetailsError(it) }
            )
        compositeDisposable.add(userDetailsDisposable)
    }

    /**
     * Unlike the other fetches, this posts no loading state; the request carries the device
     * country from getNetworkCountryCode and the current time zone id.
     */
    fun fetchOrgSettings(context: Context, fragmentType: Int, orgCode: String) {
        val orgSettingsDisposable = dataManager
            .getLoginOrgSettings(getNetworkCountryCode(context), timeZoneId, fragmentType , orgCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onOrgSettingsSuccess(it) },
                { onOrgSettingsError(it) }
            )
        compositeDisposable.add(orgSettingsDisposable)
    }

    /**
     * This request is not part of the pendingDetailCalls count, so its outcome has no effect on
     * loadingState.
     */
    fun fetchBottomTabs() {
        bottomTabsResult.postValue(Resource.loading())
        val bottomTabsDisposable = dataManager
            .getBottomTabs(dataManager.getBaseUrl())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onBottomTabsSuccess(it) },
                { onBottomTabsError(it) }
            )
        compositeDisposable.add(bottomTabsDisposable)
    }

    /**
     * The query is also captured for the error callback, which puts it in the error bundle.
     */
    fun fetchHomeCards(query: String) {
        val homeCardsDisposable = dataManager
            .fetchCardsList(buildHomeCardsRequest(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onHomeCardsSuccess(it) },
                { onHomeCardsError(it, query) }
            )

        compositeDisposable.add(homeCardsDisposable)
    }

    /**
     * dateTimeStamp and timeFormat are saved only when present, while countryCode and
     * defaultLanguage are passed on even if null. The data object is then published as success,
     * even when it is null.
     */
    private fun onOrgSettingsSuccess(orgSettingsResponse: OrgSettingsResponse) {
        if (orgSettingsResponse.data?.dateTimeStamp != null)
            dataManager.setLocale(orgSettingsResponse.data?.dateTimeStamp)
        if (orgSettingsResponse.data?.timeFormat != null)
            dataManager.setLastSyncToken(orgSettingsResponse.data?.timeFormat)
        dataManager.saveOrgSettings(orgSettingsResponse)
        dataManager.setCountryCode(orgSettingsResponse.data?.countryCode)
        dataManager.setLanguage(orgSettingsResponse.data?.defaultLanguage)
        orgSettingsResult.value = Resource.success(orgSettingsResponse.data)
    }

    /**
     * The throwable is dropped, so observers see only a generic exception.
     */
    private fun onOrgSettingsError(e: Throwable) {
        orgSettingsResult.value = Resource.exception(Exception("Error Occurred"))
    }

    /**
     * Sets the has-UTM flag before storing the parameters with the given code; both arguments may
     * be null.
     */
    fun saveUtmData(utmData: UtmModel?, code: String?) {
        dataManager.setHasUtmData(true)
        dataManager.setUtmParams(utmData, code)
    }

    /**
     * Organization details are saved through baseDelegate only when the nested data is present,
     * but success is posted either way.
     */
    private fun onOrgDetailsSuccess(orgDetailsResponse: OrgDetailsResponse) {
        orgDetailsResponse.orgDetailsData?.organizationDetails?.let { baseDelegate.saveOrgDetails(it) }
        orgDetailsResult.postValue(Resource.success(orgDetailsResponse))
        onDetailCallFinished()
    }

    /**
     * A throwable that is not a RetrofitException becomes a RetrofitError wrapping null; the
     * counter still decrements.
     */
    private fun onOrgDetailsError(e: Throwable) {
        orgDetailsResult.postValue(Resource.error(RetrofitError(e as? RetrofitException)))
        onDetailCallFinished()
    }

    /**
     * Parsing serves only as a check, and the raw JSON string is what gets published. A null parse
     * result is reported as an exception but still counts as a finished call.
     */
    private fun onUserDetailsSuccess(jsonObject: JsonObject) {
        val userLoginDetails = UserLoginDetails.parseUserDetailsV2(jsonObject)
        if (userLoginDetails != null) {
            userDetailsResult.postValue(Resource.success(jsonObject.toString()))
        } else {
            userDetailsResult.postValue(Resource.exception(Exception("Error Occurred")))
        }
        onDetailCallFinished()
    }

    private fun onUserDetailsError(e: Throwable) {
        userDetailsResult.postValue(Resource.exception(Exception("Error Occurred")))
        onDetailCallFinished()
    }

    /**
     * Stores isReviewer through setSelectedCourseId, or -1 when data or that field is absent.
     */
    private fun onBottomTabsSuccess(bottomTabsResponse: BottomTabsResponse) {
        dataManager.setSelectedCourseId(bottomTabsResponse.data?.isReviewer ?: -1)
        bottomTabsResult.postValue(Resource.success(bottomTabsResponse))
        if (ValmeraApplication.O > 0) ValmeraApplication.O = 0
    }

    /**
     * Publishes the error, then hands it to baseDelegate with no bundle and the FETCH_BOTTOM_TABS
     * tag.
     */
    private fun onBottomTabsError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        bottomTabsResult.postValue(Resource.error(RetrofitError(error)))
        handleBottomTabsError(error, null, "FETCH_BOTTOM_TABS")
    }

    private fun onHomeCardsSuccess(homeCardsResponse: FetchCardsResponseModel) {
        homeCardsResult.value = Resource.success(homeCardsResponse )
    }

    /**
     * The failed query goes into the bundle under FETCH_HOME_QUERY and is sent to baseDelegate
     * with the FETCH_HOME_CARDS_API tag.
     */
    private fun onHomeCardsError(throwable: Throwable, queryType: String) {
        val error = throwable as? RetrofitException
        homeCardsResult.value = Resource.error(RetrofitError(error))
        val bundle = Bundle().apply {
            putString("FETCH_HOME_QUERY", queryType)
        }
        handleHomeCardsError(error, bundle, "FETCH_HOME_CARDS_API")
    }


    /**
     * Forwards to baseDelegate; the two handlers below do the same through their matching delegate
     * methods.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        baseDelegate.handleError(error, bundle, apiTag)
    }

    fun handleBottomTabsError(error: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        baseDelegate.handleBottomTabsError(error, bundle, apiTag)
    }

    fun handleHomeCardsError(error: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        baseDelegate.handleHomeCardsError(error, bundle, apiTag)
    }

    /**
     * Acts as a retry hook keyed by error code. For user details it refetches directly, for org
     * details it goes through baseDelegate's refreshData, and it ignores any other code.
     */
    override fun openWebPage(bundle: Bundle?, errorCode: String?) {
        when (errorCode) {
            "API_USER_DETAILS" -> fetchUserDetails()
            "API_ORG_DETAILS" -> refreshData()
        }
    }

    // Uses the network country, then the SIM country, and "IN" when neither is known
    fun getNetworkCountryCode(context: Context): String {
        val telephonyManager: TelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // TextUtils.isEmpty treats null and "" alike, so a missing ISO code falls through to the
        // next source.
        return if (TextUtils.isEmpty(telephonyManager.networkCountryIso))
            if (TextUtils.isEmpty(telephonyManager.simCountryIso))
                "IN"
            else
                telephonyManager.simCountryIso
        else
            telephonyManager.networkCountryIso
    }

    override fun refreshData() {
        baseDelegate.refreshData()
    }

    override fun getUserModel(): UserBaseModel? {
        return baseDelegate.getUserModel()
    }

    companion object
}
