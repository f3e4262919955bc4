/*
 * Drives the recharge bottom sheet. Each public call shows progress and sends one request through
 * the data manager on the io scheduler. The result comes back on the ui scheduler, and the
 * subscription is held in the shared composite disposable. Every success or error callback returns
 * early if the view has detached; otherwise it hides progress and either passes data to the view
 * or hands the error to handleError with an API tag. Recharge errors also carry a bundle of the
 * original arguments, so openWebPage can run the same call again by that tag.
 */
package recharge

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class RechargePresenterImpl<V : RechargeView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RechargePresenter<V> {

    /**
     * API_* tags record which call failed and are matched again in openWebPage. KEY_PARAM_* are
     * the bundle keys used to rebuild a recharge request.
     */
    companion object {
        private const val API_GET_LIVE_DATA = "API_GET_LIVE_DATA"
        private const val API_RECHARGE_LIVE = "API_RECHARGE_LIVE"
        private const val API_GET_SMS_DATA = "API_GET_SMS_DATA"
        private const val API_RECHARGE_SMS = "API_RECHARGE_SMS"
        private const val KEY_PARAM_PAYMENT_ID = "PARAM_PAYMENT_ID"
        private const val KEY_PARAM_AMOUNT = "PARAM_AMOUNT"
        private const val KEY_PARAM_SMS_UNITS = "PARAM_SMS_UNITS"
    }

    override fun fetchSmsData() {
        baseView.showProgress()

        // Only this call asserts the base URL with !!. A null URL throws here synchronously, after
        // progress is already shown, rather than reaching onSmsDataError.
        compositeDisposable.add(dataManager
                .getSmsDetails(dataManager.getBaseUrl()!!)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onSmsDataLoaded(model) },
                        { throwable -> onSmsDataError(throwable) }))
    }

    override fun rechargeLive(paymentId: String, totalAmount: Long, credits: Long) {
        baseView.showProgress()

        compositeDisposable.add(dataManager
                .addLiveRecharge(dataManager.getBaseUrl(), buildLiveRechargeRequest(paymentId, totalAmount, credits))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onLiveRechargeSuccess(model) },
                        { throwable -> onLiveRechargeError(paymentId, totalAmount, credits, throwable) }))
    }

    /**
     * Builds the live request body. For example, ("p1", 500, 20) gives
     * {"paymentId":"p1","totalAmount":500,"credits":20}.
     */
    fun buildLiveRechargeRequest(paymentId: String, totalAmount: Long, credits: Long): JsonObject {
        return JsonObject().also {
            it.addProperty("paymentId", paymentId)
            it.addProperty("totalAmount", totalAmount)
            it.addProperty("credits", credits)
        }
    }

    override fun fetchLiveData() {
        baseView.showProgress()

        compositeDisposable.add(dataManager
                .getLiveRecharge(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onLiveDataLoaded(model) },
                        { throwable -> onLiveDataError(throwable) }))
    }

    override fun rechargeSms(paymentId: String, totalAmount: Long, smsSent: Long) {
        baseView.showProgress()

        compositeDisposable.add(dataManager
                .addSmsRecharge(dataManager.getBaseUrl(), buildSmsRechargeRequest(paymentId, totalAmount, smsSent))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onSmsRechargeSuccess(model) },
                        { throwable -> onSmsRechargeError(paymentId, totalAmount, smsSent, throwable) }))
    }

    /**
     * Same shape as the live body, except the count goes under "rechargedSMS". For example, ("p1",
     * 500, 100) gives {"paymentId":"p1","totalAmount":500,"rechargedSMS":100}.
     */
    fun buildSmsRechargeRequest(paymentId: String, totalAmount: Long, smsSent: Long): JsonObject {
        return JsonObject().also {
            it.addProperty("paymentId", paymentId)
            it.addProperty("totalAmount", totalAmount)
            it.addProperty("rechargedSMS", smsSent)
        }
    }

    private fun onSmsDataLoaded(smsDetailsModel: SmsDetailsModel) {
        // The response can arrive after the view is gone. Returning here skips hideProgress and
        // every view call, and the same guard opens each callback below.
        if (!isViewAttached)
            return


        baseView.hideProgress()
        baseView.showSmsDetails(smsDetailsModel.smsDetailsData)
    }

    private fun onSmsDataError(throwable: Throwable) {
        if (!isViewAttached)
            return


        baseView.hideProgress()
        // The as? cast yields null for any throwable that is not a RetrofitException. Fetch errors
        // pass no bundle because repeating them needs no arguments.
        handleError(throwable as? RetrofitException, null, API_GET_SMS_DATA)
    }

    private fun onLiveDataLoaded(liveStreamResponse: LiveStreamResponseModel) {
        if (!isViewAttached)
            return


        baseView.hideProgress()
        baseView.showLiveStreamData(liveStreamResponse)
    }

    private fun onLiveDataError(throwable: Throwable) {
        if (!isViewAttached)
            return


        baseView.hideProgress()
        handleError(throwable as? RetrofitException, null, API_GET_LIVE_DATA)
    }

    private fun onLiveRechargeSuccess(baseResponseModel: BaseResponseModel) {
        if (!isViewAttached)
            return


        baseView.hideProgress()
        baseView.showLiveRechargeSuccess()
    }

    private fun onLiveRechargeError(paymentId: String, totalAmount: Long, credits: Long, throwable: Throwable) {
        if (!isViewAttached)
            return


        baseView.hideProgress()

        // Saves this call's arguments so a retry can rebuild the identical request. Credits go
        // under the SMS-units key, which both recharge kinds share.
        val options: Bundle = Bundle().also {
            it.putString(KEY_PARAM_PAYMENT_ID, paymentId)
            it.putLong(KEY_PARAM_AMOUNT, totalAmount)
            it.putLong(KEY_PARAM_SMS_UNITS, credits)
        }

        handleError(throwable as? RetrofitException, options, API_RECHARGE_LIVE)
    }

    private fun onSmsRechargeSuccess(baseResponseModel: BaseResponseModel) {
        if (!isViewAttached)
            return


        baseView.hideProgress()
        baseView.showSmsRechargeSuccess()
    }

    private fun onSmsRechargeError(paymentId: String, totalAmount: Long, credits: Long, throwable: Throwable) {
        if (!isViewAttached)
            return


        baseView.hideProgress()

        // Same bundle layout as the live case. Here credits holds the smsSent value passed by
        // rechargeSms.
        val options: Bundle = Bundle().also {
            it.putString(KEY_PARAM_PAYMENT_ID, paymentId)
            it.putLong(KEY_PARAM_AMOUNT, totalAmount)
            it.putLong(KEY_PARAM_SMS_UNITS, credits)
        }

        handleError(throwable as? RetrofitException, options, API_RECHARGE_SMS)
    }

    // Repeats the failed call, taking the recharge parameters from the saved bundle
    override fun openWebPage(options: Bundle?, API_TYPE: String?) {
        // Dispatches on the tag stored at error time, and a null or unrecognised tag matches no
        // branch. Each branch calls the public method again, so progress is shown anew and a fresh
        // subscription is added.
        when (API_TYPE) {
            API_GET_LIVE_DATA -> fetchLiveData()

            API_RECHARGE_LIVE -> {
                // Recharge retries need a non-null bundle holding the payment id, or !! throws.
                // Bundle.getLong returns 0 for a missing amount or units key.
                rechargeLive(options!!.getString(KEY_PARAM_PAYMENT_ID)!!,
                        options.getLong(KEY_PARAM_AMOUNT), options.getLong(KEY_PARAM_SMS_UNITS))
            }

            API_GET_SMS_DATA -> fetchSmsData()

            API_RECHARGE_SMS -> {
                rechargeSms(options!!.getString(KEY_PARAM_PAYMENT_ID)!!,
                        options.getLong(KEY_PARAM_AMOUNT), options.getLong(KEY_PARAM_SMS_UNITS))
            }
        }
    }
}
