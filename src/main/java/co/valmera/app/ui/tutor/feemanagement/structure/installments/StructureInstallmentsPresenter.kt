/*
 * A presenter that declares no members of its own. Its injected data manager, scheduler provider
 * and disposable container go straight to BasePresenter, and it is typed as a
 * StructureInstallmentsMvpPresenter.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments

import app.network.api.ApiDelegate
import structureinstallments.StructureInstallmentsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class StructureInstallmentsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StructureInstallmentsMvpPresenter<V>
