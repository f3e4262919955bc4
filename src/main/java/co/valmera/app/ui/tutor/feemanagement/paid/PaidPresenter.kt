package co.valmera.app.ui.tutor.feemanagement.paid

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet
import javax.inject.Inject
import paid.PaidView
import paid.ParticipantsView
import scheduler.SchedulerProvider

/** The paid fees list's presenter: keeps the page shown and the fee or payment picked. */
class PaidPresenter<V : ParticipantsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PaidView<V> {

    private var pageType = 0
    private var selectedIds: HashSet<Int> = HashSet()
    private var loading = false

    override fun showEmptyState() {
        selectedIds.clear()
    }

    override fun isLoading(): Boolean = loading

    override fun showError(message: String?) {
        loading = false
    }

    override fun isEmpty(): Boolean = selectedIds.isEmpty()

    override fun showFeeDetails(coursename: String?, batchName: String?, feeId: Int, feeIds: HashSet<Int>?) {
        selectedIds = feeIds ?: HashSet()
    }

    override fun showPage(pageType: Int) {
        this.pageType = pageType
    }

    override fun showPaymentDetails(name: String?, phoneNumber: String?, paymentMode: Int, userIds: HashSet<Int>?) {
        selectedIds = userIds ?: HashSet()
    }
}
