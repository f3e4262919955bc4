/*
 * A presenter that declares no members of its own. Its injected data manager, scheduler provider
 * and disposable container go straight to BasePresenter, and it is typed as a
 * PaymentDetailsMvpPresenter.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails

import app.network.api.ApiDelegate
import paymentdetails.PaymentDetailsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class PaymentDetailsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PaymentDetailsMvpPresenter<V>
