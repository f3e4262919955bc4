/*
 * Holds one fee record and its instalments for the instalments screen, and works out amounts from
 * that list. The view sets the record before refreshData, which fetches it again by id and
 * replaces the instalments with those in the response. Removals then edit the held list in place.
 * Total, paid and due are recomputed from the current list on every call, each instalment counting
 * as its discounted amount with its tax applied.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.os.Bundle
import app.injection.installments.InstallmentsMvp
import app.injection.installments.InstallmentsView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AmountUtils
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import scheduler.SchedulerProvider

/**
 * The fee record instalments screen's presenter: loads the fee record (`/fees/record/{id}`) with its instalments,
 * keeps them while they are edited and sums them (with their tax) into the total, paid and due amounts.
 */
class InstallmentsPresenter<V : InstallmentsMvp> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InstallmentsView<V> {

    /**
     * Set by the view; refreshData does nothing while it is null.
     */
    private var feeRecord: FeeRecord? = null
    /**
     * Never null; getInstalments returns this same list object, so a caller's changes to it show
     * up here too.
     */
    private var instalments: ArrayList<FeeRecordInstalment> = ArrayList()

    override fun refreshData() {
        // No record means no id to fetch, so there is no request.
        val record = feeRecord ?: return
        if (!isViewAttached) return
        setLoading(true)
        compositeDisposable.add(
            dataManager.getFeeRecord(getAuthToken(), record.id, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    setLoading(false)
                    // Null data or null instalments leave an empty list.
                    setInstalments(it.data?.instalments)
                    // The instalments are kept even after the view detaches; only the display is
                    // skipped.
                    if (isViewAttached) mvpView.showInstalments(instalments)
                }, {
                    setLoading(false)
                    // On failure the previous instalments stay as they were; the tag names this
                    // request for handleError.
                    handleError(it as? RetrofitException, Bundle(), API_FEE_RECORD)
                })
        )
    }

    /**
     * Progress is shown or hidden only on an attached view.
     */
    override fun setLoading(active: Boolean) {
        if (!isViewAttached) return
        if (active) mvpView.showProgress() else mvpView.hideProgress()
    }

    override fun getFeeRecord(): FeeRecord? = feeRecord

    override fun setFeeRecord(feeRecord: FeeRecord?) {
        this.feeRecord = feeRecord
    }

    override fun showInstallmentDate(position: Int) {
    }

    override fun getInstalments(): ArrayList<FeeRecordInstalment> = instalments

    override fun setInstalments(installments: ArrayList<FeeRecordInstalment>?) {
        // Keeps the list it is given rather than a copy; null becomes a new empty list.
        instalments = installments ?: ArrayList()
    }

    override fun removeInstallment(position: Int) {
        // Positions outside the list are ignored.
        if (position in instalments.indices) instalments.removeAt(position)
    }

    /**
     * The instalments count as valid when there is at least one.
     */
    override fun isInstallmentValid(): Boolean = instalments.isNotEmpty()

    override fun selectInstallment(position: Int) {
    }

    /**
     * The discounted amount, with the instalment's tax type and value applied by AmountUtils,
     * converted to Double.
     */
    private fun amountOf(instalment: FeeRecordInstalment): Double =
        AmountUtils.calculateAmountWithTax(instalment.discountedAmount, instalment.taxType, instalment.taxValue).toDouble()

    override fun getTotalAmount(): Double = instalments.sumOf { amountOf(it) }

    /**
     * For example, three instalments worth 1000 each with one paid give a total of 3000, paid 1000
     * and due 2000.
     */
    override fun getDueAmount(): Double = getTotalAmount() - getPaidAmount()

    /**
     * Only instalments whose isPaid equals YesNo.YES.value count as paid.
     */
    override fun getPaidAmount(): Double = instalments.filter { it.isPaid == AppConstants.YesNo.YES.value }.sumOf { amountOf(it) }

    override fun showInstallmentStatus(position: Int) {
    }

    companion object {
        const val API_FEE_RECORD = "API_FEE_RECORD"
    }
}
