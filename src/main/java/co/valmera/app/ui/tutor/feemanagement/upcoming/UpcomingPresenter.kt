/*
 * Presenter for the upcoming list. FeeListPresenter, given the "upcoming" kind, does the loading;
 * refresh just calls loadFees, and summary supplies the request for the upcoming totals.
 */
package co.valmera.app.ui.tutor.feemanagement.upcoming

import app.network.api.ApiDelegate
import upcoming.UpcomingMvpPresenter
import upcoming.UpcomingView
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.ui.tutor.feemanagement.FeeListPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The upcoming fees tab's presenter: loads the upcoming totals and fees. */
class UpcomingPresenter<V : UpcomingView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : FeeListPresenter<V>(dataManager, schedulerProvider, compositeDisposable, "upcoming"), UpcomingMvpPresenter<V> {

    override fun refresh() {
        loadFees()
    }

    /**
     * Uses the same argument order as the unpaid summary: the batch ids come last, after a null.
     */
    override fun summary(token: String?, search: String?, startDate: String?, endDate: String?, batchIds: String?): Observable<UpcomingSummaryModel> =
        dataManager.getUpcomingSummaryTutor(token, search, startDate, endDate, null, batchIds)
}
