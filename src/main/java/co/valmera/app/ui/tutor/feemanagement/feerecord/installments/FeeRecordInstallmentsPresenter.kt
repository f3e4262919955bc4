/*
 * Instalments presenter built only from the base presenter's data manager, schedulers and
 * disposables; its body declares no members of its own.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import app.network.api.ApiDelegate
import feerecordinstallments.FeeRecordInstallmentsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class FeeRecordInstallmentsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeRecordInstallmentsMvpPresenter<V>
