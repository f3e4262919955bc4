/*
 * Holds the state and network calls of a recharge screen for SMS, email and live-stream credits,
 * and reports each request's progress through its own LiveData of Resource. Each fetch or submit
 * method posts loading on the caller's thread, runs an ApiDelegate call on the io scheduler, and
 * hands the outcome on the ui scheduler to a private success or error helper that sets the
 * matching LiveData. Submissions build their JSON bodies from the mutable plan fields, so the
 * screen sets those fields before calling submit. fetchByType and submitByType route a type string
 * to the matching call, and session queries go to the injected BaseController.
 */
package app.di.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.ui.base.Resource
import app.ui.base.UserSessionView

import app.network.api.ApiDelegate

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.credit.RechargeEmailData
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.RechargeLiveHoursData
import co.valmera.app.data.model.credit.RechargeSmsData
import co.valmera.app.data.model.liveClasses.FetchLiveStreamData
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController

import com.google.gson.Gson
import com.google.gson.JsonObject

import javax.inject.Inject

import io.reactivex.disposables.CompositeDisposable

import scheduler.SchedulerProvider

/**
 * Every Rx subscription goes into the injected CompositeDisposable, so disposing that container
 * cancels all pending fetches and submissions started here and stops their callbacks from touching
 * the LiveData.
 */
class RechargeViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {

    /**
     * Each LiveData is written only with setValue, first by the loading step and then by one post
     * helper, so observers see loading followed by a success or an exception; the getters below
     * expose them read-only.
     */
    private val rechargeHeaderLiveData = MutableLiveData<Resource<RechargeHeaderData>>()
    private val smsDetailsLiveData = MutableLiveData<Resource<SmsDetailsModel.SmsDetailsData>>()
    private val liveStreamLiveData = MutableLiveData<Resource<FetchLiveStreamData>>()
    /**
     * Same data type as smsDetailsLiveData but filled by fetchSmsDetailsAlt through a different
     * ApiDelegate call, so the two never overwrite each other.
     */
    private val smsDetailsResultLiveData = MutableLiveData<Resource<SmsDetailsModel.SmsDetailsData>>()
    /**
     * Result of submitSmsRecharge; emailResultLiveData and liveResultLiveData play the same role
     * for the email and live submissions.
     */
    private val smsResultLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    private val emailResultLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    private val liveResultLiveData = MutableLiveData<Resource<BaseResponseModel>>()

    /**
     * Plan fields read by the build methods when a submit is called, so changing them afterwards
     * does not alter a request already sent; the nullable ones may be left out of the JSON when
     * null.
     */
    var planId: Long?=0L
    var rechargeNote: String?=""
    var creditsUsed: Long=0L
    var validityDays: Long =0L
    var smsAmount: Long?=0
    var emailAmount: Long?=0
    var liveAmount: Long?=0
    var firstTab: StudyMaterialTabModel? = null
    var secondTab: StudyMaterialTabModel? = null
    var thirdTab: StudyMaterialTabModel? = null

    /**
     * Plain type strings in the form fetchByType and submitByType accept ("sms", "live", "email");
     * both start at "sms".
     */
    var selectedType: String = "sms"
    var pendingType: String? = "sms"

    fun getRechargeHeaderLiveData(): LiveData<Resource<RechargeHeaderData>> = rechargeHeaderLiveData

    fun getSmsDetailsLiveData(): LiveData<Resource<SmsDetailsModel.SmsDetailsData>> = smsDetailsLiveData

    fun getLiveStreamLiveData(): LiveData<Resource<FetchLiveStreamData>> = liveStreamLiveData

    fun getSmsDetailsResultLiveData(): LiveData<Resource<SmsDetailsModel.SmsDetailsData>> = smsDetailsResultLiveData

    fun getSmsResultLiveData(): LiveData<Resource<BaseResponseModel>> = smsResultLiveData

    fun getEmailResultLiveData(): LiveData<Resource<BaseResponseModel>> = emailResultLiveData

    fun getLiveResultLiveData(): LiveData<Resource<BaseResponseModel>> = liveResultLiveData

    // Intentionally does nothing.
    fun onLongChanged(long: Long?) {
    }

    /**
     * Pattern shared by every error helper: the throwable reaches handleError only if it is a
     * RetrofitException (null is passed otherwise), and observers get a generic exception instead
     * of the original cause.
     */
    private fun postSmsDetailsError(rp: Throwable) {
        handleError(rp as? RetrofitException)
        (smsDetailsLiveData).setValue(Resource.exception(Exception("Error Occurred")))
    }

    /**
     * Posts only the nested smsDetailsData, not the whole response model.
     */
    private fun postSmsDetailsSuccess(response: SmsDetailsModel) {
        (smsDetailsLiveData).setValue(Resource.success(response.smsDetailsData))
    }

    private fun postRechargeHeaderSuccess(response: RechargeHeaderData) {
        (rechargeHeaderLiveData).setValue(Resource.success(response))
    }

    private fun postRechargeHeaderError(rp: Throwable) {
        handleError(rp as? RetrofitException)
        (rechargeHeaderLiveData).setValue(Resource.exception(Exception("Error Occurred")))
    }
    /**
     * Posts the response's data field rather than the wrapper model.
     */
    private fun postLiveStreamSuccess(response: LiveStreamResponseModel) {
        (liveStreamLiveData).setValue(Resource.success(response.data))
    }

    private fun postLiveStreamError(rp: Throwable) {
        handleError(rp as? RetrofitException)
        (liveStreamLiveData).setValue(Resource.exception(Exception("Error Occurred")))
    }
    private fun postSmsResultSuccess(response: SmsDetailsModel) {
        (smsDetailsResultLiveData).setValue(Resource.success(response.smsDetailsData))
    }
    private fun postSmsResultError(rp: Throwable) {
        handleError(rp as? RetrofitException)
        (smsDetailsResultLiveData).setValue(Resource.exception(Exception("Error Occurred")))
    }

    private fun postEmailResultSuccess(response: BaseResponseModel) {
        (emailResultLiveData).setValue(Resource.success(response))
    }

    private fun postEmailResultError(rp: Throwable) {
        handleError(rp as? RetrofitException)
        (emailResultLiveData).setValue(Resource.exception(Exception("Error Occurred")))
    }

    private fun postLiveResultSuccess(response: BaseResponseModel) {
        (liveResultLiveData).setValue(Resource.success(response))
    }

    private fun postLiveResultError(rp: Throwable) {
        handleError(rp as? RetrofitException)
        (liveResultLiveData).setValue(Resource.exception(Exception("Error Occurred")))
    }

    private fun postSmsRechargeSuccess(response: BaseResponseModel) {
        (smsResultLiveData).setValue(Resource.success(response))
    }

    private fun postSmsRechargeError(rp: Throwable) {
        handleError(rp as? RetrofitException)
        (smsResultLiveData).setValue(Resource.exception(Exception("Error Occurred")))
    }


    fun fetchSmsDetails() {
        // setValue runs synchronously here, so this method must be called on the main thread; the
        // later result arrives on the ui scheduler before it is set.
        smsDetailsLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getEmailRechargeDetails(dataManager.getBaseUrl()).subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui()).subscribe({
                    postSmsDetailsSuccess(it)
                }, {
                    postSmsDetailsError(it)
                })
        )
    }

    fun fetchRechargeHeader() {
        rechargeHeaderLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getRechargeHeaderData(dataManager.getBaseUrl()).subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui()).subscribe({
                    postRechargeHeaderSuccess(it)
                }, {
                    postRechargeHeaderError(it)
                })
        )
    }

    fun fetchLiveStream(){
        liveStreamLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getLiveRecharge(dataManager.getBaseUrl()).subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui()).subscribe({
                    postLiveStreamSuccess(it)
                }, {
                    postLiveStreamError(it)
                })
        )
    }
    /**
     * Feeds smsDetailsResultLiveData, which is the source fetchByType uses for "sms".
     */
    fun fetchSmsDetailsAlt(){
        smsDetailsResultLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getSmsDetails(dataManager.getBaseUrl()).subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui()).subscribe({
                    postSmsResultSuccess(it)
                }, {
                    postSmsResultError(it)
                })
        )
    }

    /**
     * Built at call time from the current field values; with a default Gson, null values such as
     * planId or rechargeNote are left out of the object instead of being sent as JSON null, so
     * planId = 7 with rechargeNote = null yields an object with no note entry.
     */
    fun buildSmsRequestBody(): JsonObject = Gson().toJsonTree(
        RechargeSmsData(
            planId,
            rechargeNote,
            creditsUsed,
            validityDays,
            smsAmount
        )
    ).asJsonObject
    fun buildEmailRequestBody(): JsonObject = Gson().toJsonTree(
        RechargeEmailData(
            planId,
            rechargeNote,
            creditsUsed,
            validityDays,
            smsAmount
        )
    ).asJsonObject
    /**
     * planId is passed last here, following this constructor's parameter order rather than that of
     * the other two bodies.
     */
    fun buildLiveRequestBody(): JsonObject = Gson().toJsonTree(
        RechargeLiveHoursData(
            rechargeNote,
            creditsUsed,
            validityDays,
            smsAmount,
            planId
        )
    ).asJsonObject

    /**
     * Only the three exact lowercase literals match; any other string, including null or "SMS",
     * falls through without posting loading or starting a request. For example,
     * submitByType("live") sets liveResultLiveData to loading and later to its result.
     */
    fun submitByType(type: String?) {
        when (type) {
            "sms" -> submitSmsRecharge()
            "live" -> submitLiveRecharge()
            "email" -> submitEmailRecharge()
        }
    }
    /**
     * The body is built before subscribing, so it captures the fields as they are at this call
     * even if the screen edits them while the request is running.
     */
    fun submitEmailRecharge() {
        emailResultLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.rechargeEmailCoins(dataManager.getBaseUrl(),buildEmailRequestBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    postEmailResultSuccess(it)
                }, {
                    postEmailResultError(it)
                })
        )
    }
    fun submitLiveRecharge() {
        liveResultLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.addLiveRecharge(dataManager.getBaseUrl(),buildLiveRequestBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    postLiveResultSuccess(it)
                }, {
                    postLiveResultError(it)
                })
        )
    }
    fun submitSmsRecharge() {
        smsResultLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.addSmsRecharge(dataManager.getBaseUrl(),buildSmsRequestBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    postSmsRechargeSuccess(it)
                }, {
                    postSmsRechargeError(it)
                })
        )
    }



    /**
     * Same routing as submitByType: "sms" fills smsDetailsResultLiveData through
     * fetchSmsDetailsAlt, "live" fills liveStreamLiveData, and "email" fills smsDetailsLiveData
     * through fetchSmsDetails; any other value does nothing.
     */
    fun fetchByType(type: String?) {
        when (type) {
            "sms" -> fetchSmsDetailsAlt()
            "live" -> fetchLiveStream()
            "email" -> fetchSmsDetails()
        }
    }


    /**
     * These overrides pass each UserSessionView call to base unchanged; handleError is where every
     * private error helper ends up.
     */
    override fun handleError(exp: RetrofitException?, error: Bundle?, type: String?) {
        base.handleError(exp, error, type)
    }

    override fun openWebPage(url: Bundle?, type: String?) {
        base.openWebPage(url, type)
    }

    override fun getSelectedOrganization(): OrganizationDetails? {
        return base.getSelectedOrganization()
    }

    override fun isProfileComplete(): Boolean {
        return base.isProfileComplete()
    }

    override fun isDarkMode(): Boolean {
        return base.isDarkMode()
    }

    override fun getUserModel(): UserBaseModel? {
        return base.getUserModel()
    }
}
