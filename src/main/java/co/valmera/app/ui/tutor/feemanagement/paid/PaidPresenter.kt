/*
 * Presenter for the paid tab, built on FeeListPresenter with the type "paid". It supplies the paid
 * summary request and turns page numbers into offsets for loadFees. It also keeps the last page
 * and a set of picked ids from showFeeDetails or showPaymentDetails; isEmpty reports whether that
 * set is empty, and showEmptyState clears it.
 */
package co.valmera.app.ui.tutor.feemanagement.paid

import app.network.api.ApiDelegate
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.ui.tutor.feemanagement.FeeListPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet
import javax.inject.Inject
import paid.PaidView
import paid.ParticipantsView
import scheduler.SchedulerProvider

/** The paid fees list's presenter: loads the paid totals and fees of the page shown, keeps the fee or payment picked. */
class PaidPresenter<V : ParticipantsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : FeeListPresenter<V>(dataManager, schedulerProvider, compositeDisposable, "paid"), PaidView<V> {

    /**
     * The last page asked for; page n loads from offset n * PAGE_SIZE.
     */
    private var pageType = 0
    /**
     * Replaced whole, never merged; a null argument gives an empty set.
     */
    private var selectedIds: HashSet<Int> = HashSet()

    override fun showEmptyState() {
        selectedIds.clear()
    }

    /**
     * Exposes the shared loading flag from FeeListPresenter.
     */
    override fun isLoading(): Boolean = loading

    /**
     * Only clears the loading flag; the message itself is not used.
     */
    override fun showError(message: String?) {
        loading = false
    }

    override fun isEmpty(): Boolean = selectedIds.isEmpty()

    override fun showFeeDetails(coursename: String?, batchName: String?, feeId: Int, feeIds: HashSet<Int>?) {
        selectedIds = feeIds ?: HashSet()
    }

    override fun showPage(pageType: Int) {
        this.pageType = pageType
        // For example, page 3 loads from offset 3 * 20 = 60.
        loadFees(offset = pageType * PAGE_SIZE)
    }

    /**
     * Unlike the transactions call, this request takes no type string; its fifth argument is
     * passed as null.
     */
    override fun summary(token: String?, search: String?, startDate: String?, endDate: String?, batchIds: String?): Observable<PaidSummaryModel> =
        dataManager.getPaidSummary(token, search, startDate, endDate, null, batchIds)

    override fun showPaymentDetails(name: String?, phoneNumber: String?, paymentMode: Int, userIds: HashSet<Int>?) {
        selectedIds = userIds ?: HashSet()
    }
}
