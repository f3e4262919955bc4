package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import app.injection.installments.InstallmentsMvp
import app.injection.installments.InstallmentsView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The fee record instalments screen's presenter: keeps the fee record and its instalments being edited. */
class InstallmentsPresenter<V : InstallmentsMvp> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InstallmentsView<V> {

    private var feeRecord: FeeRecord? = null
    private var instalments: ArrayList<FeeRecordInstalment> = ArrayList()

    override fun setLoading(active: Boolean) {
    }

    override fun getFeeRecord(): FeeRecord? = feeRecord

    override fun setFeeRecord(feeRecord: FeeRecord?) {
        this.feeRecord = feeRecord
    }

    override fun showInstallmentDate(position: Int) {
    }

    override fun getInstalments(): ArrayList<FeeRecordInstalment> = instalments

    override fun setInstalments(installments: ArrayList<FeeRecordInstalment>?) {
        instalments = installments ?: ArrayList()
    }

    override fun removeInstallment(position: Int) {
        if (position in instalments.indices) instalments.removeAt(position)
    }

    override fun isInstallmentValid(): Boolean = instalments.isNotEmpty()

    override fun selectInstallment(position: Int) {
    }

    override fun getTotalAmount(): Double = 0.0

    override fun getDueAmount(): Double = 0.0

    override fun getPaidAmount(): Double = 0.0

    override fun showInstallmentStatus(position: Int) {
    }
}
