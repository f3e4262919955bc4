/*
 * Presenter for the unpaid list, built on FeeListPresenter with the "unpaid" kind. refresh runs
 * the inherited loadFees, and summary supplies the unpaid totals request. It keeps the last filter
 * arguments and a running item count. updateTotals and onSearchResults each overwrite the count,
 * removeItem lowers it, and isEmpty reads whichever value came last.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid

import app.injection.fees.UnpaidContract
import app.injection.fees.UnpaidView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.ui.tutor.feemanagement.FeeListPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The unpaid fees list's presenter: loads the unpaid totals and fees, keeps the list's filter, search and totals. */
class UnpaidPresenter<V : UnpaidContract> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : FeeListPresenter<V>(dataManager, schedulerProvider, compositeDisposable, "unpaid"), UnpaidView<V> {

    /**
     * Holds the last filter arguments in order: start date, end date, sort order and selected ids.
     * It is empty until a filter is applied.
     */
    private var filter: Array<Any?> = arrayOf()
    private var totalItems = 0

    override fun onFilterApplied(startDate: String?, endDate: String?, sortOrder: Int, selectedIds: HashSet<Int>?) {
        filter = arrayOf(startDate, endDate, sortOrder, selectedIds)
    }

    override fun onSearchResults(query: String?, fees: String?, totalItems: Int, selectedIds: HashSet<Int>?) {
        this.totalItems = totalItems
    }

    override fun isLoading(): Boolean = loading

    override fun isEmpty(): Boolean = totalItems == 0

    override fun showError(message: String?) {
        // Clears the inherited loading flag so that isLoading reports false after an error.
        loading = false
    }

    override fun refresh() {
        loadFees()
    }

    /**
     * The arguments pass through unchanged, with null in the fifth slot just before the batch ids.
     */
    override fun summary(token: String?, search: String?, startDate: String?, endDate: String?, batchIds: String?): Observable<UnpaidSummaryModel> =
        dataManager.getUnpaidSummaryTutor(token, search, startDate, endDate, null, batchIds)

    override fun updateTotals(total: Int, paid: Int, unpaid: Int) {
        // Only the unpaid count is kept. For example, totals of 10, 4 and 6 set the count to 6, so
        // isEmpty stays false until six removals.
        totalItems = unpaid
    }

    override fun removeItem(position: Int) {
        // The guard stops the count at 0, so extra removals cannot push it negative.
        if (totalItems > 0) totalItems--
    }
}
