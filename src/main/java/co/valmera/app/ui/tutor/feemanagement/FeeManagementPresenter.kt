/*
 * Fee management presenter built only from the base presenter's data manager, schedulers and
 * disposables; its body declares no members.
 */
package co.valmera.app.ui.tutor.feemanagement

import app.network.api.ApiDelegate
import feemanagement.FeeManagementMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class FeeManagementPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeManagementMvpPresenter<V>
