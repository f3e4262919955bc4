/*
 * Fetches credit history in pages of 20 by offset and redeems coins for SMS, sending results to
 * the attached view. Requests run on the io scheduler and report on the ui scheduler, and each
 * subscription is added to the shared compositeDisposable. Paging state lives in offset and
 * hasMore, which onCreditsLoaded updates from each response and resetPage rewinds. Failures go to
 * handleError with a tag, and openWebPage uses the same tags to re-issue a request.
 */
package app.qualatro.inject

import android.os.Bundle

import co.april2019.ls.R
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import co.valmera.app.utils.DateUtils2
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject

import javax.inject.Inject

class CreditHistoryPresenterImpl<V : CreditHistoryView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) :
    BasePresenter<V>(
        dataManager,
        schedulerProvider,
        compositeDisposable
    ), CreditHistoryPresenter<V> {
    var offset = 0
    val pageSize = 20
    private var loading = false
    private var hasMore = true
    var redeemCoins = 0


    private fun onCreditsError(e: Throwable) {
        // Every callback returns early when no view is attached, because the steps after it call
        // mvpView.
        if (!isViewAttached()) return
        mvpView.hideProgress()
        if (e is RetrofitException) handleError(
            e,
            null,
            API_CREDIT_HISTORY
        )
    }

    private fun onCreditsLoaded(response: CreditsModel) {
        if (!isViewAttached()) return
        val credits = response.getCredit()

        // Missing credits or history count as 0 rows. With offset 0, a 20-row page moves offset to
        // 20 and keeps hasMore true, while a 7-row page sets hasMore false and leaves offset where
        // it is.
        val count = credits?.creditsHistory?.size ?: 0
        // A full page means there may be more entries to load
        if (count < pageSize) {
            setHasMore(false)
        } else {
            setHasMore(true)
            offset += pageSize
        }
        mvpView.hideProgress()
        mvpView.showCredits(
            credits?.getTotalCredits(),
            credits?.creditsHistory
        )
        // The view receives coinsPerStep -1 when the response carries no credits.
        mvpView.setSmsRechargeInfo(
            credits?.getCoinsPerStep() ?: -1,
            credits?.getSmsCoinsRatio()
        )
    }

    /*
     * SMS Recharge API
     */
    private fun onRedeemError(e: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        if (e is RetrofitException) handleError(
            e,
            null,
            API_REDEEM_SMS_THROUGH_COINS
        )
    }

    /**
     * A successful redeem only clears the progress indicator; the response body is not read.
     */
    private fun onRedeemSuccess(response: SmsRechargeResponseModel) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
    }

    override fun loadHistory() {
        // When the view's isFormValid check fails, no request is made and the no-internet error is
        // shown instead.
        if (mvpView.isFormValid()) {
            mvpView.showProgress()
            setLoading(true)
            compositeDisposable.add(
                dataManager.getCredits(
                    dataManager.getBaseUrl(),
                    pageSize,
                    offset
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response -> onCreditsLoaded(response) },
                        { error -> onCreditsError(error) }
                    )
            )
        } else {
            mvpView.showErrorCode(R.string.no_internet_error)
        }
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Parses the server timestamp with the UTC millisecond pattern and rewrites it in
     * SCHEDULE_DATE_FORMAT. A null result from the conversion becomes an empty string.
     */
    override fun formatDate(timestamp: String): String {
        return DateUtils2.convertDateFormat(
            timestamp,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils2.SCHEDULE_DATE_FORMAT
        ) ?: ""
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Only the offset rewinds; hasMore keeps its value until the next page arrives.
     */
    override fun resetPage() {
        offset = 0
    }

    override fun redeemSmsThroughCoins(amount: Int) {
        if (mvpView.isFormValid()) {
            mvpView.showProgress()
            setLoading(true)
            // Kept so that openWebPage can resend the same amount.
            redeemCoins = amount
            compositeDisposable.add(
                dataManager.rechargeSms(
                    dataManager.getBaseUrl()!!,
                    buildRedeemRequest(redeemCoins)
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response -> onRedeemSuccess(response) },
                        { error -> onRedeemError(error) }
                    )
            )
        } else {
            mvpView.showErrorCode(R.string.no_internet_error)
        }
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /*
     * Build redeem request with the number of coins to redeem
     */
    fun buildRedeemRequest(coins: Int): JsonObject {

        // The body holds a single property, so 150 coins gives {"coins":150}.
        val request = JsonObject()


        request.addProperty("coins", coins)

        return request
    }

    /**
     * The type is matched against the tags that the error handlers pass to handleError, so each
     * tag repeats its own request, and the redeem uses the amount stored in redeemCoins.
     */
    override fun openWebPage(data: Bundle?, type: String?) {
        if (type == API_CREDIT_HISTORY) {
            loadHistory()
        }
        if (type == API_REDEEM_SMS_THROUGH_COINS) {
            redeemSmsThroughCoins(redeemCoins)
        }
    }

    companion object {
        private const val API_CREDIT_HISTORY = "API_CREDIT_HISTORY"
        private const val API_REDEEM_SMS_THROUGH_COINS = "API_REDEEM_SMS_THROUGH_COINS"
    }

}
