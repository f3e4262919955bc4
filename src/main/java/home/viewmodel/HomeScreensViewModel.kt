/*
 * Drives the home screens: each fetch method sends a request through ApiDelegate, mostly as an
 * RxJava chain subscribed on the io scheduler and observed on the ui scheduler, and writes the
 * result into a private MutableLiveData that screens read through a matching getter, usually
 * wrapped as a Resource in the loading, success, error or exception state. Every Rx subscription
 * is added to the injected CompositeDisposable, while getSessionToken uses a coroutine on
 * viewModelScope instead. Login runs in order through fetchUserDetails, processUserDetails,
 * fetchOrgDetails and handleOrgDetails, which saves the login and organization and then emits
 * several LiveData values together. Session and UI work goes to BaseController, and failed
 * requests are reported with caller tags that navigateToScreen and openWebPage map back to the
 * request to send again.
 */
package home.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.AppConfig
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkDataModel
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.TrialLiveClassData
import co.valmera.app.data.model.base.ActiveSurveyData
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.ToolbarItem
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadData
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.login_signup_otp.ChildrenData
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentData
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.webengage.sdk.android.WebEngage
import app.di.payment.isFalseOrNull
import app.di.payment.isNotEmpty
import app.di.payment.isNotInvalidInt
import app.di.payment.isYesInt
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.deeplink.ChatUtils
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.deeplink.SafetyNetVerifier
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.network.api.ApiDelegate
import rebus.permissionutils.PermissionEnum
import com.google.gson.reflect.TypeToken
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import scheduler.SchedulerProvider
import vg.Outcome
import javax.inject.Inject

/**
 * Built by constructor injection. Through `UserSessionView by base`, every interface member not
 * overridden here is forwarded to base. Of the explicit overrides below, only navigateToScreen and
 * openWebPage do their own work; the rest also just call the same member on base.
 */
class HomeScreensViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,

    private val base: BaseController,
    private val application: Application) : ViewModel(), UserSessionView by base {

    /**
     * Kotlin runs initializers in declaration order, so this init block runs before the LiveData
     * properties below are assigned. Any callback that base makes into this object during
     * attachView would find those fields still null, so keep that in mind before moving this block
     * or adding work to it.
     */
    init { base.attachView(this) }

    /**
     * Holds the login details of the last fetchOrgDetails call that failed, so that a later
     * "API_ORG_DETAILS" navigation can retry with the same user. The only write is in the error
     * branch of fetchOrgDetails, and nothing here clears it after a later success.
     */
    private var pendingLoginDetails: UserLoginDetails?=null

    /**
     * Moves from loading to success through handleOrgDetails. It receives an exception when the
     * response has no organization details, and an error when the request fails.
     */
    private var orgDetailsData:MutableLiveData<Resource<OrgDetailsResponse>> = MutableLiveData<Resource<OrgDetailsResponse>>()

    /**
     * Only ever set to true, and only by handleCategorySelection, so observers never see a false
     * value from this class.
     */
    private var categorySelectionData:MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private var toolbarItemsData:MutableLiveData<Outcome<ArrayList<ToolbarItem>>> = MutableLiveData<Outcome<ArrayList<ToolbarItem>>>()

    /**
     * Set to true once per successful handleOrgDetails run, after the login and organization have
     * been saved.
     */
    private var loginCompleteData:MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private var userLoginData:MutableLiveData<Outcome<UserLoginDetails>> = MutableLiveData<Outcome<UserLoginDetails>>()

    private var appSharingData:MutableLiveData<Outcome<AppSharingData>> = MutableLiveData<Outcome<AppSharingData>>()

    private var forceUpdateData:MutableLiveData<Outcome<ForceUpdateModel.ForceUpdate>> = MutableLiveData<Outcome<ForceUpdateModel.ForceUpdate>>()

    /**
     * Written by fetchBatchDetailsByCode. fetchBatchDetails writes batchCodeData instead, so check
     * which getter a screen observes before changing either method.
     */
    private var batchDetailsData:MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()

    private var batchCodeData:MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()

    private var bottomTabsData:MutableLiveData<Resource<BottomTabsResponse>> = MutableLiveData<Resource<BottomTabsResponse>>()

    private var roadblockData:MutableLiveData<Resource<InAppRoadblockResponseModel>> = MutableLiveData<Resource<InAppRoadblockResponseModel>>()

    private var customerFeedbackData:MutableLiveData<Resource<CustomerFeedbackResponseModel>> = MutableLiveData<Resource<CustomerFeedbackResponseModel>>()

    private var welleNiaData:MutableLiveData<Resource<DynamicCardCommonResponseModel>> = MutableLiveData<Resource<DynamicCardCommonResponseModel>>()

    private var baseResponseData:MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData<Resource<BaseResponseModel>>()

    private var couponData:MutableLiveData<Resource<CourseCouponApplyModel>> = MutableLiveData<Resource<CourseCouponApplyModel>>()

    private var gatewaysData:MutableLiveData<Resource<GatewaysPayloadData>> = MutableLiveData<Resource<GatewaysPayloadData>>()

    private var actionData:MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData<Resource<BaseResponseModel>>()

    private var cartData:MutableLiveData<Resource<DataCart>> = MutableLiveData<Resource<DataCart>>()

    private var activeSurveysData:MutableLiveData<Resource<ActiveSurveyData>> = MutableLiveData<Resource<ActiveSurveyData>>()

    /**
     * On success this carries the raw user-details JSON as a string, set in processUserDetails.
     * Both failure paths of fetchUserDetails emit a generic exception instead.
     */
    private var sessionData:MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()

    /**
     * Unlike most fields, this is written with postValue, so each update reaches observers on a
     * later main-thread pass and not at once.
     */
    private var trialClassData:MutableLiveData<Resource<TrialClassDeeplinkDataModel>> = MutableLiveData<Resource<TrialClassDeeplinkDataModel>>()

    /**
     * Declared val, unlike its siblings. Both it and the var fields are only ever changed through
     * setValue or postValue.
     */
    private val conversationData:MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()


    /**
     * A plain flag that callers read and write through setProcessing and isProcessing. No request
     * method in this class reads or changes it.
     */
    private var processing = false

    fun getCustomerFeedbackData(): LiveData<Resource<CustomerFeedbackResponseModel>> {
        return this.customerFeedbackData
    }

    /**
     * Reissues a request chosen by the caller tag. "API_USER_DETAILS", "API_ORG_DETAILS" and
     * "FETCH_BOTTOM_TABS" are the same tags that fetchUserDetails, fetchOrgDetails and
     * fetchBottomTabs pass to reportFetchError. A null caller or any other tag does nothing.
     */
    override fun navigateToScreen(params: Bundle?, caller: String?) {
        when (caller) {
            "API_USER_DETAILS" -> {
                fetchUserDetails()
            }
            "API_ORG_DETAILS" -> {
                // The property is copied into a local val because Kotlin cannot smart-cast a
                // mutable property after a null check.
                val pendingDetails = pendingLoginDetails
                if (pendingDetails != null) {
                    fetchOrgDetails(pendingDetails)
                } else {
                    // With no failed org request on record, falls back to a full refresh through
                    // base.
                    refreshData()
                }
            }
            "FETCH_ROADBLOCKS" -> {
                fetchRoadblocks()
            }

            "FETCH_BOTTOM_TABS" -> {
                fetchBottomTabs()
            }

        }
    }

    /**
     * Works like navigateToScreen, but "API_FORCE_UPDATE" and "FETCH_WEB_ENGAGE_USER_DATA" read
     * their arguments back from the Bundle keys that checkForceUpdate and fetchWebEngageUserData
     * store when they fail. Any other tag is ignored.
     */
    override fun openWebPage(params: Bundle?, caller: String?) {
        when (caller) {
            "API_USER_DETAILS" -> {
                fetchUserDetails()
            }
            "FETCH_WEB_ENGAGE_USER_DATA" -> {
                fetchWebEngageUserData(params?.getString("PARAM_EVENT"))
            }
            "API_FORCE_UPDATE" -> {
                // Without a bundle there is no org code or version to resend, so the force-update
                // check is skipped.
                if (params != null) {
                    checkForceUpdate(params.getString("PARAM_ORG_CODE"), params.getString("PARAM_VERSION_NAME"))
                }
            }
            "API_ORG_DETAILS" -> {
                // Unlike the same tag in navigateToScreen, this path never reuses
                // pendingLoginDetails and always refreshes through base.
                refreshData()
            }
            "FETCH_BOTTOM_TABS" -> {
                fetchBottomTabs()
            }
        }
    }

    override fun isInitialized(): Boolean {
        return base.isInitialized()
    }

    override fun handleError(error: RetrofitException?, params: Bundle?, caller: String?) {
        base.handleError(error, params, caller)
    }

    override fun onDeepLinkReceived(url: String?) {
        base.onDeepLinkReceived(url)
    }

    override fun onItemClicked(position: Int?) {
        base.onItemClicked(position)
    }

    override fun setLoadingVisible(show: Boolean) {
        base.setLoadingVisible(show)
    }

    override fun isProfileComplete(): Boolean {
        return base.isProfileComplete()
    }

    override fun isRenewalRequired(): Boolean {
        return base.isRenewalRequired()
    }

    override fun isRetryAvailable(): Boolean {
        return base.isRetryAvailable()
    }

    override fun isUserVerified(): Boolean {
       return base.isUserVerified()
    }

    override fun showDialogWithMessage(
        resId: Int?,
        title: String?,
        message: String?,
        callingCode: String?,
        extra: String?
    ) {
        return base.showDialogWithMessage(resId, title, message, callingCode, extra)
    }

    override fun refreshData() {
        base.refreshData()
    }

    override fun requestPermissions(vararg permissions: String): Array<PermissionEnum> {
        return base.requestPermissions(*permissions)
    }

    /**
     * Overwrites the flag unconditionally. No count is kept, so two setProcessing(true) calls are
     * cleared by a single false.
     */
    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    fun isProcessing(): Boolean {
        return processing
    }

    override fun getSelectedOrganization(): OrganizationDetails? {
        return base.getSelectedOrganization()
    }

    override fun getCurrentOrganization(): OrganizationDetails? {
        return base.getCurrentOrganization()
    }

    override fun getUserModel(): UserBaseModel {
        return base.getUserModel()
    }

    override fun isBatchSelected(): Boolean {
        return base.isBatchSelected()
    }

    override fun isPremiumUser(): Boolean {
        return base.isPremiumUser()
    }

    fun getUserType(): Int {
        return dataManager.getUserType()
    }

    fun getToolbarItemsData(): LiveData<Outcome<ArrayList<ToolbarItem>>> {
        return toolbarItemsData
    }

    fun getOrgDetailsData(): LiveData<Resource<OrgDetailsResponse>> {
        return orgDetailsData
    }

    fun getLoginCompleteData(): LiveData<Boolean> {
        return loginCompleteData
    }

    fun getUserLoginData(): LiveData<Outcome<UserLoginDetails>> {
        return userLoginData
    }

    fun getAppSharingData(): LiveData<Outcome<AppSharingData>> {
        return appSharingData
    }

    fun getForceUpdateData(): LiveData<Outcome<ForceUpdateModel.ForceUpdate>> {
        return forceUpdateData
    }

    fun getCategorySelectionData(): LiveData<Boolean> {
        return categorySelectionData
    }

    fun getBatchDetailsData(): LiveData<Resource<String>> {
        return batchDetailsData
    }

    fun getBatchCodeData(): LiveData<Resource<String>> {
        return batchCodeData
    }

    fun getBottomTabsData(): LiveData<Resource<BottomTabsResponse>> {
        return bottomTabsData
    }

    fun getRoadblockData(): LiveData<Resource<InAppRoadblockResponseModel>> {
        return roadblockData
    }

    fun getCouponData(): LiveData<Resource<CourseCouponApplyModel>> {
        return couponData
    }

    fun getGatewaysData(): LiveData<Resource<GatewaysPayloadData>> {
        return gatewaysData
    }

    fun getCartData(): LiveData<Resource<DataCart>> {
        return cartData
    }

    fun getBaseResponseData(): LiveData<Resource<BaseResponseModel>> {
        return baseResponseData
    }

    fun getWelleNiaData(): LiveData<Resource<DynamicCardCommonResponseModel>> {
        return welleNiaData
    }

    fun getActionData(): LiveData<Resource<BaseResponseModel>> {
        return actionData
    }

    fun getActiveSurveysData(): LiveData<Resource<ActiveSurveyData>> {
        return activeSurveysData
    }

    fun getSessionData(): LiveData<Resource<String>> {
        return sessionData
    }

    fun getTrialClassData(): LiveData<Resource<TrialClassDeeplinkDataModel>> {
        return trialClassData
    }

    /**
     * Sets the stored notification count to zero. handleOrgDetails later overwrites it with the
     * count parsed from each login.
     */
    fun resetNotificationCount(){
        dataManager.setNotificationCount(0)
    }

    /**
     * True only when the stored login state equals the MODE_LOGGED_IN type; every other state,
     * guest or not, counts as not logged in.
     */
    fun isLoggedInMode(): Boolean {
        return dataManager.getLoginState() == AppConstants.LoginMode.MODE_LOGGED_IN.type
    }

    fun getConversationData(): LiveData<Resource<String>> = conversationData



    /*
      Builders For The Network
     */

    fun buildSubscriberParams(subscriberData: SubscriberData): JsonObject {
        // Copies five fields of the cached subscriber record into the request body. The two timing
        // fields are added only for other activity types. For example, activityType "count" gives
        // five keys, and any other value, null included, gives seven.
        val subscriberParams = JsonObject()
        subscriberParams.addProperty("courseId", subscriberData.courseId)
        subscriberParams.addProperty("contentId", subscriberData.contentId)
        subscriberParams.addProperty("contentType", subscriberData.contentType)
        subscriberParams.addProperty("activityType", subscriberData.activityType)
        subscriberParams.addProperty("sourceType", subscriberData.sourceType)
        if (subscriberData.activityType != "count") {
            subscriberParams.addProperty("duration", subscriberData.duration)
            subscriberParams.addProperty("lastSeek", subscriberData.lastSeek)
        }
        return subscriberParams
    }


    /**
     * Builds the session-creation body from values held by dataManager and AppConfig. Each call
     * samples the clock again for "datetime" and may change the notification setting (see the UTM
     * block), so build it once per request.
     */
    fun buildUserParams(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", dataManager.getUserAgent())
        jsonObject.addProperty("name", dataManager.getUserName())
        jsonObject.addProperty("org_code", AppConfig.getOrgCode())
        jsonObject.addProperty("org_id", AppConfig.getOrgId().toInt())
        jsonObject.addProperty("phone", dataManager.getUserMobile())
        jsonObject.addProperty("email", dataManager.getUserName())
        jsonObject.addProperty("org_created_date", dataManager.getCurrentUserId())
        jsonObject.addProperty("datetime", System.currentTimeMillis())
        jsonObject.addProperty("is_renewed", isFalseOrNull(dataManager.getRenewalStatus()))
        jsonObject.addProperty("is_store", dataManager.getStoreStatus())
        jsonObject.addProperty("premium_expiry", dataManager.getPremiumExpiry())
        // Each of the next three keys is sent only when isNotInvalidInt accepts the stored value,
        // so the server sees the key missing rather than holding a placeholder. source_user_id is
        // sent as a string, while the other two are numbers.
        if (isNotInvalidInt(dataManager.getUserType())) {
            jsonObject.addProperty("user_type", dataManager.getUserType())
        }
        if (isNotInvalidInt(dataManager.getPremiumStatus())) {
            jsonObject.addProperty("premium_status", dataManager.getPremiumStatus())
        }
        if (isNotInvalidInt(dataManager.getStoredUserId())) {
            jsonObject.addProperty("source_user_id", dataManager.getStoredUserId().toString())
        }
        // UTM attribution is attached only on a first launch by a user who is not logged in and
        // has stored UTM params. Building the body also calls setNotificationsEnabled2(true) as a
        // side effect, so the flag changes even if the request is never sent.
        if (dataManager.getUtmParams() != null && dataManager.isFirstLaunch() && !dataManager.isLoggedIn()) {
            jsonObject.addProperty("utm_source", dataManager.getUtmParams()?.utm_source)
            jsonObject.addProperty("utm_medium", dataManager.getUtmParams()?.utm_medium)
            jsonObject.addProperty("utm_campaign", dataManager.getUtmParams()?.utm_campaign)
            dataManager.setNotificationsEnabled2(true)
        }
        return jsonObject
    }

    /**
     * The params are built on the calling thread before the coroutine starts. Only the network
     * call and token save run on Dispatchers.IO, and viewModelScope cancels the call if the
     * ViewModel is cleared first.
     */
    fun getSessionToken() {
        val params = buildUserParams()
        viewModelScope.launch(Dispatchers.IO) {
            // Failures are ignored; the token simply stays unchanged
            try {
                val response = dataManager.createSession(dataManager.getBaseUrl(), params)
                // A non-2xx response skips the save as well, so sessionTokenFetched becomes true
                // only after a token value has been stored. The stored value may still be null if
                // the body lacks data or a token.
                if (response.isSuccessful) {
                    dataManager.saveSessionToken(response.body()?.data?.token)
                    ValmeraApplication.sessionTokenFetched = true
                }
            } catch (e: Exception) {
            }
        }
    }

    /*
           NW Requests Initiations
          */

    fun syncSubscriberData() {
        // Has three outcomes. In offline mode (isOfflineMode3), or when tracking was enabled,
        // setFilterEnabled("", true) is called at once and nothing is sent; the tracking case also
        // turns tracking off first. Otherwise the stored subscriber JSON is sent, and the same
        // setFilterEnabled call runs only after a successful response.
        try {
            if (dataManager.isOfflineMode3()){
                dataManager.setFilterEnabled("", true);
                return;
            }

            if(dataManager.isTrackingEnabled()){
                dataManager.setTrackingEnabled(false);
                dataManager.setFilterEnabled("", true);
                return;
            }
            // Malformed JSON makes Gson throw JsonSyntaxException. A null string makes Gson return
            // null, and reading its fields then throws. Either way the outer catch swallows the
            // error and nothing is sent.
            val subscriberData: SubscriberData = Gson().fromJson(dataManager.getRefreshToken2(), SubscriberData::class.java)
            compositeDisposable.add(
                dataManager.udateSubscriberActivityV2(dataManager.getBaseUrl(), buildSubscriberParams(subscriberData))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            // Request errors are ignored by the empty handler, so the filter flag
                            // stays as it was until a later sync succeeds.
                            dataManager.setFilterEnabled("", true)
                        }, { }
                    )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Both subscribeOn and observeOn use the io scheduler, so ChatUtils.syncOfflineContent runs
     * off the main thread; anything it does to UI must switch threads itself. A null content list
     * and any error are both ignored.
     */
    fun syncOfflineData(contentManager: OfflineManager?) {
        compositeDisposable.add(
            dataManager.getAllContents()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(
                    { response ->
                        if (response != null) {
                            println("Response Offline Sync")
                            ChatUtils.syncOfflineContent(dataManager, contentManager, response, false, null)
                        }
                    }, { }
                ))
    }

    /**
     * Sends url to deleteByUrl and reports the outcome in actionData. No loading state is emitted
     * first, so observers see only success or error.
     */
    fun fetchBaseResponse(url: String?) {
        compositeDisposable.add(
            dataManager.deleteByUrl(dataManager.getBaseUrl(), url)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { actionData.setValue(Resource.success(it)) },
                    { actionData.setValue(Resource.error(RetrofitError(it as? RetrofitException))) }
                )
        )
    }

    fun clearSession() {
        SafetyNetVerifier.reset(this.dataManager)
    }

    /**
     * A stored last opened tab of -1 means none, and it is sent as null. For example, a stored tab
     * of 42 sends 42, and -1 sends null. The error carries batchCode, so an observer can retry
     * with the same code.
     */
    fun fetchBatchDetails(batchCode: String?) {
        batchCodeData.setValue(Resource.loading())
        val id = if (dataManager.getLastOpenedTab() != -1) dataManager.getLastOpenedTab() else null
        compositeDisposable.add(
            dataManager.getBatchOverviewWithStudent(dataManager.getBaseUrl(), batchCode, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // Only the response's code field reaches observers, turned into a string;
                        // a null code becomes the text "null".
                        batchCodeData.setValue(Resource.success(it.code.toString()))
                    },
                    {
                        batchCodeData.setValue(
                            Resource.error(
                                RetrofitError(it as? RetrofitException),
                                batchCode
                            )
                        )
                    }
                )
        )
    }

    fun fetchBatchDetailsByCode(batchCode: String?) {
        batchDetailsData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBatchDetailsByCode(dataManager.getBaseUrl(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        batchDetailsData.setValue(Resource.success(it.code.toString()))
                    },
                    {
                        batchDetailsData.setValue(Resource.error(RetrofitError(it as? RetrofitException)))
                    }
                )
        )
    }

    /**
     * Shows progress first, and every branch hides it again: on success, on failure, or at once
     * for an unknown or null verb. paramOne picks the request type and paramTwo carries the query
     * or URL. The REST verbs call paramTwo as given, without the base URL.
     */
    fun handleDeeplink(model: DeeplinkModel?, context: Context) {
        base.setProgressVisible(true)
        when (model?.paramOne) {
            "GRAPH" -> {
                // When the model already has variables, that same JsonObject is changed in place,
                // so the "token" entry stays on the model after this call.
                val variables = model.variables ?: JsonObject()
                variables.addProperty("token", dataManager.getBaseUrl())
                val s = JsonObject().apply {
                    addProperty("query", model.paramTwo)
                    add("variables", variables)
                }
                compositeDisposable.add(
                    dataManager.fetchStoreTabs(s)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            // The response is routed only when it holds a deeplink; with none,
                            // progress is hidden and nothing else happens.
                            it.data?.deeplink?.let { it1 ->
                                DeeplinkRouter.handleDeeplink(context, it1)
                            }
                            base.setProgressVisible(false)
                        }, {
                            base.setProgressVisible(false)
                        })
                )

            }

            "GET" -> {
                // For GET, POST, DELETE and PUT, success shows the response message through base,
                // while a failure only hides progress and shows no message.
                compositeDisposable.add(
                    dataManager.getByUrl(model.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            {
                                base.setProgressVisible(false)
                                base.showMessage(it.message)
                            }, {
                                base.setProgressVisible(false)
                            }
                        )
                )
            }

            "POST" -> {
                compositeDisposable.add(
                    dataManager.postByUrl(model.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            {
                                base.setProgressVisible(false)
                                base.showMessage(it.message)
                            }, {
                                base.setProgressVisible(false)
                            }
                        )
                )
            }

            "DELETE" -> {
                compositeDisposable.add(
                    dataManager.deleteByUrlPlain(model.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            {
                                base.setProgressVisible(false)
                                base.showMessage(it.message)
                            }, {
                                base.setProgressVisible(false)
                            }
                        )
                )
            }

            "PUT" -> {
                compositeDisposable.add(
                    dataManager.putByUrl(model.paramTwo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            {
                                base.setProgressVisible(false)
                                base.showMessage(it.message)
                            }, {
                                base.setProgressVisible(false)
                            }
                        )
                )
            }

            else -> {
                base.setProgressVisible(false)
            }
        }
    }

    /**
     * Emits loading, then builds the checkout body. orderNumber travels as its own argument to
     * postCartUrl and not inside the body. Only the response's data field reaches cartData on
     * success.
     */
    fun placeOrder(
        orderNumber: String?,
        gatewayCode: String?,
        courseIdList: ArrayList<Int>?,
        redemptionId: String?,
        currentPayableAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        addressId: Int?,
        url: String?,
        installmentId: Int?,
        installmentNumber: ArrayList<Int>?,
        paymentMethod: String?,
        primaryColor: String?
    ) {
        cartData.setValue(Resource.loading())

        val checkoutParams = buildCheckoutParams(
            courseIdList,
            redemptionId,
            currentPayableAmount,
            couponCode,
            isCouponApplied,
            addressId,
            installmentId,
            installmentNumber,
            gatewayCode,
            url,
            paymentMethod,
            primaryColor
        )

        compositeDisposable.add(
            dataManager.postCartUrl(dataManager.getBaseUrl(),orderNumber,checkoutParams)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    cartData.setValue(Resource.success(it.data))
                }, {
                    cartData.setValue(Resource.error(RetrofitError(it as? RetrofitException)))
                })
        )
    }


    /**
     * On success the reviewer flag is stored, then the tabs are published, then the shared retry
     * counter is reset. On failure the error is published and reported under "FETCH_BOTTOM_TABS",
     * even when the throwable is not a RetrofitException and rex is null.
     */
    fun fetchBottomTabs() {
        bottomTabsData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBottomTabs(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A missing data section or flag is stored as -1. The flag is written before
                    // setValue because LiveData calls active observers synchronously, so they read
                    // the new flag.
                    dataManager.setReviewerFlag(it.data?.isReviewer ?: -1)
                    bottomTabsData.setValue(Resource.success(it))

                    // Reset the retry counter after a successful fetch
                    if (ValmeraApplication.retryCount > 0)
                        ValmeraApplication.retryCount = 0

                }, {
                    val rex = it as? RetrofitException
                    bottomTabsData.setValue(Resource.error(RetrofitError(rex)))
                    reportFetchError(rex, null, "FETCH_BOTTOM_TABS")
                })
        )
    }


    /**
     * The shared retry counter is reset before the response is processed. On failure the details
     * are kept in pendingLoginDetails so an "API_ORG_DETAILS" retry can use them, and an error is
     * reported only for RetrofitException failures.
     */
    fun fetchOrgDetails(userLoginDetails: UserLoginDetails) {
        orgDetailsData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getOrgDetails(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Reset the retry counter after a successful fetch
                    if (ValmeraApplication.retryCount > 0)
                        ValmeraApplication.retryCount = 0

                    handleOrgDetails(userLoginDetails,it)
                }, {
                    this.pendingLoginDetails = userLoginDetails
                    val rex = it as? RetrofitException
                    orgDetailsData.setValue(Resource.error(RetrofitError(rex)))
                    if (rex != null) {
                        reportFetchError(rex, null, "API_ORG_DETAILS")
                    }

                })
        )
    }

    /**
     * Starts the login chain. When parsing fails, or the request fails, sessionData gets a generic
     * exception and no org request is made. The retry counter is reset right after fetchOrgDetails
     * only subscribes, so the reset does not wait for the org response.
     */
    fun fetchUserDetails() {
        compositeDisposable.add(
            dataManager.getUserDetails(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val loginDetails = processUserDetails(it)
                    if (loginDetails == null) {
                        sessionData.setValue(Resource.exception(Exception("Error Occurred")))
                        return@subscribe
                    }
                    fetchOrgDetails(loginDetails)
                    // Reset the retry counter after a successful fetch
                    if (ValmeraApplication.retryCount > 0)
                        ValmeraApplication.retryCount = 0
                }, {
                    if (it is RetrofitException) {
                        reportFetchError(it, null, "API_USER_DETAILS")
                    }
                    sessionData.setValue(Resource.exception(Exception("Error Occurred")))
                })
        )
    }


    /**
     * Feedback type defaults to an empty string. A response whose question has no options is
     * published as an error with no cause, the same state observers get for a missing body
     * section.
     */
    fun fetchCustomerFeedback(feedbackType: String? = "") {
        customerFeedbackData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getCustomerFeedbackQuestion(dataManager.getBaseUrl(), feedbackType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (it.customerFeedbackModel?.options == null ){
                        customerFeedbackData.setValue(Resource.error(null));
                    } else {
                        customerFeedbackData.setValue(Resource.success(it))
                    }
                }, {
                    customerFeedbackData.setValue(Resource.error(RetrofitError(it as? RetrofitException)))
                })
        )
    }

    fun fetchWelleNia() {
        welleNiaData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.fetchDataCardPd(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        welleNiaData.setValue(Resource.success(it))
                    },
                    {
                        welleNiaData.setValue(
                            Resource.error(
                                RetrofitError(
                                    it as? RetrofitException
                                )
                            )
                        )
                    }
                )
        )
    }

    /**
     * The deeplink's paramOne is passed as the gateway argument; a null deeplink sends null. On
     * success only the response's data field is published.
     */
    fun fetchGatewaysPayload(deeplink: DeeplinkModel?) {
        gatewaysData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getPaymentGatewaysByUrl(dataManager.getBaseUrl(), deeplink?.paramOne)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: GatewaysPayloadResponse ->
                    gatewaysData.setValue(Resource.success(response.data))
                }, {
                    gatewaysData.setValue(Resource.error(RetrofitError(it as? RetrofitException)))
                })
        )
    }

    /**
     * The request carries the stored user id, the configured org id, the user model's type as
     * text, and whether the org settings mark it as international. Errors are dropped by the empty
     * handler, so roadblockData then stays in its loading state.
     */
    fun fetchRoadblocks() {
        roadblockData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getRoadblocks(
                dataManager.getBaseUrl(),
                dataManager.getStoredUserId(),
                AppConfig.getOrgId().toInt(),
                getUserModel().type.toString(),
                isYesInt(dataManager.getOrgSettings()?.data?.isInternational)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model: InAppRoadblockResponseModel ->
                        roadblockData.setValue(Resource.success(model))
                    },
                    { }
                )
        )
    }

    fun getLoginMode(): Int {
        return dataManager.getLoginMode()
    }

    /**
     * Unlike most fetches, no loading state is emitted before the request, so observers see only
     * the final success or error.
     */
    fun applyCoupon(couponCode: String?, courseIdList: ArrayList<String>?) {
        compositeDisposable.add(
            dataManager.applyDropcard(dataManager.getBaseUrl(),buildCouponParams(courseIdList,couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { couponData.setValue(Resource.success(it)) },
                    { couponData.setValue(Resource.error(RetrofitError(it as? RetrofitException))) }
                )
        )
    }

    /**
     * Copies server-supplied key and value pairs onto the WebEngage user, converting each value by
     * its declared datatype. One try wraps the whole loop, so one failed conversion stops the
     * rest. For example, int "abc" throws NumberFormatException after earlier items were already
     * set. bool uses toBoolean, which is true only for "true" in any case, so "yes" becomes false.
     */
    fun fetchWebEngageUserData(eventName: String?) {
        compositeDisposable.add(
            dataManager.getWebEngageData(dataManager.getBaseUrl(),eventName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        try {
                            for (data in response.data) {
                                val user = WebEngage.get().user()
                                when (data.datatype) {
                                    "double" -> user.setAttribute(data.key, data.value.toDouble())
                                    "string" -> user.setAttribute(data.key, data.value)
                                    "int" -> user.setAttribute(data.key, data.value.toInt())
                                    "bool" -> user.setAttribute(data.key, data.value.toBoolean())
                                    else -> user.setAttribute(data.key, data.value)
                                }
                            }
                            Log.i("HomeScreensViewModel", "getWebEngageUserData: onApiSuccess: WE data attributes set successfully.")
                        } catch (e: Exception) {
                            Log.e("HomeScreensViewModel", "getWebEngageUserData: " + e.message)
                        }
                    },
                    { t ->
                        val bundle = Bundle().apply {
                            putString("PARAM_EVENT", eventName)
                        }
                        // The event name is stored under PARAM_EVENT so openWebPage can reissue
                        // this fetch when base routes the "FETCH_WEB_ENGAGE_USER_DATA" tag back.
                        handleError(
                            t as? RetrofitException,
                            bundle,
                            "FETCH_WEB_ENGAGE_USER_DATA"
                        )
                    }
                )
        )
    }

    /**
     * On success publishes Outcome(true, forceUpdate); on failure publishes Outcome(false, null)
     * and reports the error through reportError. The org code and version are kept in a bundle
     * under the keys that openWebPage reads for "API_FORCE_UPDATE".
     */
    fun checkForceUpdate(orgCode: String?, versionName: String?) {
        compositeDisposable.add(
            dataManager.getForceUpdate(orgCode, versionName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        try {
                            forceUpdateData.setValue(Outcome(true, response.forceUpdate))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    { error ->
                        val bundle = Bundle().apply {
                            putString("PARAM_ORG_CODE", orgCode)
                            putString("PARAM_VERSION_NAME", versionName)
                        }
                        forceUpdateData.setValue(Outcome(false, null))
                        reportError(
                            error as? RetrofitException,
                            bundle,
                            "API_FORCE_UPDATE"
                        )
                    }
                )
        )
    }

    /**
     * The catch covers only exceptions thrown while the Rx chain is built and subscribed. Request
     * failures go to the error handler and become an error Resource.
     */
    fun fetchActiveSurveys() {
        activeSurveysData.setValue(Resource.loading())
        try {
            compositeDisposable.add(
                dataManager.getActiveSurveys(dataManager.getBaseUrl())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        activeSurveysData.setValue(Resource.success(it.data))
                    }, {
                        activeSurveysData.setValue(Resource.error(RetrofitError(it as? RetrofitException)))
                    })
            )
        }catch (e: Exception){
            ErrorLogger.logException(e)
        }
    }

    /**
     * Does nothing, and emits not even a loading state, when sessionId is null. The caller's
     * courseId is copied into the response data before it is published, so observers get both the
     * session data and the course.
     */
    fun fetchTrialClassDeeplink(trialLiveClassData: TrialLiveClassData) {
        trialLiveClassData.sessionId?.let {
            trialClassData.postValue(Resource.loading())
            compositeDisposable.add(
                dataManager.getExistingLiveSession(dataManager.getBaseUrl(), it.toInt())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response: TrialClassDeeplinkResponseModel ->
                        response.data.apply {
                            courseId = trialLiveClassData.courseId
                        }
                        trialClassData.postValue(Resource.success(response.data))
                    }, { t: Throwable ->
                        trialClassData.postValue(Resource.exception(t as? RetrofitException))
                        handleError(t as? RetrofitException)
                    })
            )
        }
    }

    /**
     * Calls deleteBuyNowSticky and publishes its BaseResponseModel through baseResponseData, with
     * loading first and then success or error.
     */
    fun fetchAppData() {
        baseResponseData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteBuyNowSticky(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    baseResponseData.setValue(Resource.success(it))
                }, {
                    baseResponseData.setValue(Resource.error(RetrofitError(it as? RetrofitException)))
                })
        )
    }

    /**
     * The loading state is set synchronously, but success uses postValue. If the response has no
     * data or no conversation id, nothing follows and the state stays loading. Failures go to
     * handleError and never reach conversationData.
     */
    fun createConversation() {
        conversationData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.createStudentChat(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response.data?.let { data ->
                        data.conversationId?.let { conversationId ->
                            conversationData.postValue(Resource.success(conversationId))
                        }
                    }
                }, {
                    handleError(it as? RetrofitException)
                })
        )
    }

    /**
     * Works only when the injected Application is a ValmeraApplication; the is-check smart-casts
     * the private val. The cached user, if there is one, is reset before it is updated with the
     * base URL and calling code.
     */
    fun updateCachedUser(callingCode: Int) {
        if(application is ValmeraApplication){
            val cachedUser = application.getCachedUser();
            if (cachedUser != null) {
                cachedUser.reset();
                cachedUser.update(dataManager.getBaseUrl(), callingCode)
            }
        }
    }

    fun isPaymentEnabled(): Boolean {
        return dataManager.isOfflineMode2()
    }

    fun isOfflineMode(): Boolean {
        return dataManager.isOfflineMode()
    }

    /**
     * True only when isYesInt accepts the stored flag value.
     */
    fun isFlagEnabled(): Boolean {
        return isYesInt(dataManager.getFlagValue())
    }

    fun getImageUrl(): String {
        return dataManager.getProfileImageUrlOrEmpty();
    }



    /**
     * Without organization details in the response, only an exception is published and nothing is
     * saved. Otherwise the details are attached to the login, the login is saved, and org-level
     * settings are stored. The completion signals go out last (loginComplete, userLogin, then
     * orgDetails success), so observers that react to them find the persisted state in place.
     */
    fun handleOrgDetails(userLoginDetails: UserLoginDetails, response: OrgDetailsResponse?) {
        val organizationDetails = response?.orgDetailsData?.organizationDetails
        if(organizationDetails!=null){
            userLoginDetails.organizationDetails =
                organizationDetails

            saveUserLogin(userLoginDetails)

            when (userLoginDetails.user.type) {
                AppConstants.UserType.TUTOR.value -> {
                    // These are hard casts. If the object's class does not match its user type
                    // code, a ClassCastException is thrown on the ui thread; a type code not
                    // listed here skips the type-specific save.
                    saveTutorLogin(userLoginDetails as TutorLoginDetails)
                }
                AppConstants.UserType.STUDENT.value -> {
                    saveStudentLogin(userLoginDetails as StudentLoginDetails)
                }
                AppConstants.UserType.PARENT.value -> {
                    saveParentLogin(userLoginDetails as ParentLoginDetails)
                }
                AppConstants.UserType.GUEST.value -> {
                    saveGuestLogin(userLoginDetails as GuestLoginDetails)
                }
            }

            // Only a yes value emits; a no leaves any earlier true in place.
            handleCategorySelection(organizationDetails)
            dataManager.setBatchId(UserLoginDetails.parseIsVoiceNotesEnabled(organizationDetails))
            dataManager.setNotificationsEnabledYesNo(UserLoginDetails.parseIsNotificationEnabled(organizationDetails))
            // Toolbar items are published before the notification count and org details are saved,
            // so an observer of this value should not read those stored values yet.
            toolbarItemsData.setValue(Outcome((true), organizationDetails.toolbarItems))
            dataManager.setNotificationCount(UserLoginDetails.parseNotificationCount(userLoginDetails))
            saveOrgDetails(organizationDetails)
            loginCompleteData.setValue(true)
            userLoginData.setValue(Outcome((true), userLoginDetails))
            orgDetailsData.setValue(Resource.success(response))
        }else{
            orgDetailsData.setValue(Resource.exception(Exception("Error Occurred")))
        }

    }

    /**
     * Switches on setNotificationsEnabled6 before storing the UTM model and its URL.
     * buildUserParams later sends these params only on a first launch by a user who is not logged
     * in.
     */
    fun saveUtmData(utmModel: UtmModel?, url: String?) {
        dataManager.setNotificationsEnabled6(true)
        dataManager.setUtmParams(utmModel, url)
    }

    fun setLastOpenedTab(id: Int) {
        dataManager.setLastOpenedTab(id)
    }

    /**
     * A one-way trigger: the value is never reset, so an observer that has already shown category
     * selection gets true again on resubscribe.
     */
    fun handleCategorySelection(details: OrganizationDetails) {
        if (details.toShowCategorySelection == AppConstants.YesNo.YES.value) {
            categorySelectionData.setValue(true)
        }
    }

    fun getLoginEllapsedTime(): String {
        return dataManager.getLoginTime()
    }

    /**
     * Shows at most one sharing entry at a time and remembers the ids already shown. Null entries
     * are dropped first. With a stored id set, the first entry whose id is not in it is picked and
     * its id is added and saved. For example, a set {a} and list [a, b, c] picks b and saves {a,
     * b}. With no stored set, the first entry is picked and a new set is started. When every entry
     * is already in the set, nothing is emitted.
     */
    fun handleAppSharing(organizationDetails: OrganizationDetails) {
        if (organizationDetails.appSharingDataList != null) {
            var sharingData: AppSharingData? = null
            val blockedIds = dataManager.getBlockedIds()
            val appSharingList = ArrayList<AppSharingData>()
            for (data in organizationDetails.appSharingDataList) {
                if (data != null) {
                    appSharingList.add(data)
                }
            }
            // The filtered list replaces the original on the organization object, so later readers
            // of that object also see no nulls.
            organizationDetails.appSharingDataList = appSharingList
            if (blockedIds != null) {
                // Pick the first entry that has not been shown yet
                for (data in organizationDetails.appSharingDataList) {
                    // An entry with a null id passes this check every time and is never added, so
                    // it would be picked on every call.
                    if (data != null && !blockedIds.contains(data.id)) {
                        data.id?.let { blockedIds.add(it) }
                        dataManager.setBlockedIds(blockedIds)
                        sharingData = data
                        break
                    }
                }
            } else if (organizationDetails.appSharingDataList.size > 0) {
                sharingData = organizationDetails.appSharingDataList[0]
                if (sharingData != null) {
                    val newBlockedIds = HashSet<String>()
                    sharingData.id?.let { newBlockedIds.add(it) }
                    dataManager.setBlockedIds(newBlockedIds)
                }
            }
            if (sharingData != null) {
                appSharingData.setValue(Outcome((true), sharingData))
            }
        }
    }


    fun getDataManager(): ApiDelegate {
        return dataManager
    }

    /**
     * courseList, redemptionId, currentAmount, couponCode, isCouponApplied, checkoutPayload
     * (always 1), returnUrl, color and isInternationalPayment are always present. Gateway, payment
     * method, address, installment id and installment numbers appear only when set.
     */
    private fun buildCheckoutParams(
        courseIdList: ArrayList<Int>?,
        redemptionId: String?,
        currentPayableAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        addressId: Int?,
        installmentId: Int?,
        installmentNumber: ArrayList<Int>?,
        gatewayCode: String?,
        url: String?,
        paymentMethod: String?,
        primaryColor: String?
    ): JsonObject {
        val checkoutParams = JsonObject()
        checkoutParams.add("courseList", buildCourseIdList(courseIdList))
        checkoutParams.addProperty("redemptionId", redemptionId)
        checkoutParams.addProperty("currentAmount", currentPayableAmount)
        checkoutParams.addProperty("couponCode", couponCode)
        checkoutParams.addProperty("isCouponApplied", isCouponApplied)

        if (isNotEmpty(gatewayCode)) {
            checkoutParams.addProperty("gatewayCode", gatewayCode)
        }
        if (isNotEmpty(paymentMethod)) {
            checkoutParams.addProperty("paymentMethod", paymentMethod)
        }
        if (isNotInvalidInt(addressId)) {
            checkoutParams.addProperty("deliveryAddressId", addressId)
        }
        if (isNotInvalidInt(installmentId)) {
            checkoutParams.addProperty("installmentId", installmentId)
        }
        // A null list leaves the key out, while an empty list sends an empty array.
        if (installmentNumber != null) {
            val installmentsList = JsonArray()
            for (installment in installmentNumber) {
                installmentsList.add(installment)
            }
            checkoutParams.add("installmentNumbers", installmentsList)
        }
        checkoutParams.addProperty("checkoutPayload", 1)
        checkoutParams.addProperty("returnUrl", url)
        checkoutParams.addProperty("color", primaryColor)

        val selectedOrganization = getSelectedOrganization()

        // Sent as text: with no selected organization, or a null flag, Kotlin's Any?.toString()
        // gives "null"; otherwise it gives the flag's own string form.
        checkoutParams.addProperty("isInternationalPayment", selectedOrganization?.isInternational.toString())
        return checkoutParams
    }

    /**
     * A null course list gives an empty courseList array, not a missing key.
     */
    private fun buildCouponParams(
        courseIdList: ArrayList<String>?,
        couponCode: String?
    ): JsonObject {
        val couponParams = JsonObject()
        val courseList = JsonArray()
        for (course in courseIdList ?: listOf()) {
            courseList.add(course)
        }
        couponParams.add("courseList", courseList)
        couponParams.addProperty("couponCode", couponCode)
        return couponParams
    }


    /**
     * Null gives an empty array, so "courseList" is always present in the checkout body.
     */
    private fun buildCourseIdList(courseIdList: ArrayList<Int>?): JsonArray {
        val idList = JsonArray()
        for (course in courseIdList ?: listOf<Int>()) {
            idList.add(course)
        }
        return idList
    }

    /**
     * Returns null, and leaves sessionData unchanged, when the JSON does not parse into login
     * details; fetchUserDetails then publishes the exception. After a parse succeeds, the raw JSON
     * is published before any reset, so observers see success even when cached state is cleared
     * next.
     */
    fun processUserDetails(userDetails: JsonObject?): UserLoginDetails? {
        val loginDetails = UserLoginDetails.parseUserDetails(userDetails)
            ?: return null

        sessionData.setValue(Resource.success(userDetails.toString()))
        val cachedUser = dataManager.getStoredUserId()
        val currentUser = dataManager.getRetryCount()


        // A different user than the stored one: clear the cached state
        if (isNotInvalidInt(currentUser)) {
            if (currentUser != cachedUser) {
                dataManager.setLabelMap(HashMap())
                dataManager.resetState()
                base.sendEvent(BaseController.Event.Session.Reset())
                dataManager.setCurrentUserId(-1)
            }
        }

        // The sync timestamp is refreshed only for users who are logged in and premium, in that
        // order of checks.
        if (isLoggedInMode() && isPremiumUser()) {
            dataManager.setLastSyncTime(System.currentTimeMillis())
            println("offlineDeletionStartTime: ${dataManager.getLastSyncTimestamp()}")
        }

        return loginDetails
    }

    fun clearCache(){
        base.clearCache()
    }

    fun hideLoading() {
        base.hideLoading()
    }

    fun getBase(): BaseController {
        return base
    }

    fun saveGuestLogin(loginDetails: GuestLoginDetails) {
        base.saveGuestLogin(loginDetails)
    }

    fun saveParentLogin(loginDetails: ParentLoginDetails) {
        base.saveParentLogin(loginDetails)
    }

    fun saveStudentLogin(loginDetails: StudentLoginDetails) {
        base.saveStudentLogin(loginDetails)
    }

    fun saveTutorLogin(loginDetails: TutorLoginDetails) {
        base.saveTutorLogin(loginDetails)
    }

    fun saveUserLogin(loginDetails: UserLoginDetails) {
        base.saveUserLogin(loginDetails)
    }

    /**
     * reportError and reportFetchError both forward unchanged to base. Fetches that expect a retry
     * through navigateToScreen use reportFetchError, while checkForceUpdate uses reportError.
     */
    fun reportError(error: RetrofitException?, params: Bundle?, caller: String?) {
        base.reportError(error, params, caller)
    }

    fun reportFetchError(error: RetrofitException?, params: Bundle?, caller: String?) {
        base.reportFetchError(error, params, caller)
    }

    fun setPreference(checked: Boolean) {
        dataManager.setOfflineMode(checked)
    }

    fun saveOrgDetails(details: OrganizationDetails) {
        return base.saveOrgDetails(details)
    }

    /**
     * Rebuilds the user model only from values already held by dataManager, one getter per field
     * as written here, with no network call. Every login-details builder below starts from this
     * model.
     */
    fun buildUserBaseModel(): UserBaseModel {
        val baseModel = UserBaseModel()
        baseModel.bio = dataManager.getUserAbout()
        baseModel.dob = dataManager.getLocale()
        baseModel.email = dataManager.getUserName()
        baseModel.id = dataManager.getStoredUserId()
        baseModel.imageUrl = dataManager.getProfileImageUrlOrEmpty()
        baseModel.mobile = dataManager.getUserMobile()
        baseModel.name = dataManager.getUserName()
        baseModel.type = dataManager.getUserType()
        baseModel.isSubAdmin = dataManager.getRetryDelay()
        return baseModel
    }

    /**
     * The parents list comes from stored JSON. A null string gives null parents, and malformed
     * JSON throws JsonSyntaxException to the caller, since nothing here catches it.
     */
    fun buildStudentLoginDetails(): StudentLoginDetails {
        val studentLoginDetails = StudentLoginDetails()
        studentLoginDetails.user = buildUserBaseModel()
        studentLoginDetails.studentId = dataManager.getStudentId()
        // The anonymous TypeToken subclass keeps the generic type ArrayList<ParentData> at
        // runtime, so Gson builds ParentData items and not generic maps.
        val parentsTypeToken = object : TypeToken<ArrayList<ParentData>>() {}
        studentLoginDetails.parents = Gson()
            .fromJson<ArrayList<ParentData>>(dataManager.getParentsJson(), parentsTypeToken.type)
        return studentLoginDetails
    }

    fun buildGuestLoginDetails(): GuestLoginDetails {
        // The guest model is built around the stored org id and, unlike the student and parent
        // builders, parses no JSON.
        val guestLoginDetails = GuestLoginDetails(dataManager.getOrgId())
        guestLoginDetails.user = buildUserBaseModel()
        return guestLoginDetails
    }

    /**
     * Reads only scalar values from dataManager, so unlike the student and parent builders it
     * cannot fail on JSON parsing.
     */
    fun buildTutorLoginDetails(): TutorLoginDetails {
        val tutorLoginDetails = TutorLoginDetails()
        tutorLoginDetails.user = buildUserBaseModel()
        tutorLoginDetails.tutorId = dataManager.getTutorId()
        tutorLoginDetails.premiumType = dataManager.getProfileImageUrl()
        tutorLoginDetails.premiumExpiry = dataManager.getPremiumExpiry()
        tutorLoginDetails.premiumStatus = dataManager.getPremiumStatus()
        return tutorLoginDetails
    }

    fun buildParentLoginDetails(): ParentLoginDetails {
        val parentLoginDetails = ParentLoginDetails()
        parentLoginDetails.user = buildUserBaseModel()
        parentLoginDetails.parentId = dataManager.getParentId()
        val childrenTypeToken = object : TypeToken<ArrayList<ChildrenData>>() {}
        // Same parsing rules as the parents list: null JSON gives null children, and malformed
        // JSON throws to the caller.
        parentLoginDetails.children =
            Gson().fromJson<ArrayList<ChildrenData>>(dataManager.getChildrenJson(), childrenTypeToken.type)
        return parentLoginDetails
    }

    fun getOfflineCount(): Int {
        return dataManager.getOfflineContentCount()
    }

    /**
     * Sends the text through requestBatchJoin together with the last opened tab, with -1 sent as
     * null, the same mapping that fetchBatchDetails uses. Progress is hidden on both outcomes, and
     * only success shows the response message.
     */
    fun submitFeedback(feedback: String?) {
        base.setProgressVisible(true)
        compositeDisposable.add(
            dataManager.requestBatchJoin(dataManager.getBaseUrl(), feedback, if (dataManager.getLastOpenedTab() == -1) null else dataManager.getLastOpenedTab())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        base.setProgressVisible(false)
                        base.showMessage(it.message)
                    },
                    {
                        base.setProgressVisible(false)
                    }
                )
        )
    }

    /**
     * Returns the stored last opened tab as is, including -1 when none is set, which other methods
     * here turn into null before sending.
     */
    fun getBatchId(): Int{
        return dataManager.getLastOpenedTab()
    }

}
