/*
 * Shared loader for the fee tabs. Each subclass fixes the type string and supplies the summary
 * request, and loadFees pairs that request with the transactions request of the same type.
 * Observable.zip waits for both and emits one pair, so the view gets totals and fees together, and
 * a failure of either fails the whole load. The loading flag is true while a request runs, is
 * reset on both outcomes, and is readable by subclasses.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.payments.transactions.FeeSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import scheduler.SchedulerProvider

/**
 * What the fee management tabs' presenters share: a tab loads its totals (`/fees/summary?type=`) and its
 * fees (`/fees/transactions?type=`) of its [type], and shows both; a failed load offers a retry.
 */
abstract class FeeListPresenter<V : FeeListView>(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    private val type: String
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /**
     * Set just before the request and cleared in both callbacks, even when the view has detached
     * in the meantime.
     */
    protected var loading = false

    /** The tab's totals, from the summary endpoint of its type. */
    protected abstract fun summary(token: String?, search: String?, startDate: String?, endDate: String?, batchIds: String?): Observable<out FeeSummaryModel>

    /**
     * Every filter is optional; offset counts the fees to skip, with PAGE_SIZE fees per request.
     */
    fun loadFees(search: String? = null, startDate: String? = null, endDate: String? = null, batchIds: String? = null, offset: Int = 0) {
        // With no view attached, no request starts and loading keeps its value.
        if (!isViewAttached()) return
        loading = true
        getView().showProgress()
        // A null token goes to the summary as null but to the transactions call as an empty
        // string; a null batchIds is likewise turned into an empty string for the transactions
        // call only.
        getCompositeDisposable().add(
            Observable.zip(
                summary(getAuthToken(), search, startDate, endDate, batchIds),
                dataManager.getTutorFeeTransactions(getAuthToken() ?: "", type, search, PAGE_SIZE, offset, startDate, endDate, null, batchIds ?: ""),
                BiFunction<FeeSummaryModel, FeeTransactionModel, Pair<FeeSummaryModel, FeeTransactionModel>> { summary, fees -> Pair(summary, fees) })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ (summary, fees) ->
                    loading = false
                    if (!isViewAttached()) return@subscribe
                    getView().hideProgress()
                    // Missing fee data is shown as an empty list; summary.data is passed on
                    // unchanged.
                    getView().showFees(summary.data, fees.data ?: ArrayList())
                    // The empty state comes in addition to showFees, which has already received
                    // the empty list.
                    if (fees.data.isNullOrEmpty()) getView().showEmptyState()
                }, {
                    loading = false
                    if (!isViewAttached()) return@subscribe
                    getView().hideProgress()
                    // The retry option is shown before handleError, and the tag passed is the
                    // tab's type string.
                    getView().showRetryOption()
                    handleError(it as? RetrofitException, Bundle(), type)
                })
        )
    }

    companion object {
        /**
         * Fees per transactions request; subclasses also use it to turn page numbers into offsets.
         */
        const val PAGE_SIZE = 20
    }
}
