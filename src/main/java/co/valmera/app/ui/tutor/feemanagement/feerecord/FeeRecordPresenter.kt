/*
 * Fee record presenter built only from the base presenter's data manager, schedulers and
 * disposables; its body declares no members.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord

import app.network.api.ApiDelegate
import feerecord.FeeRecordMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class FeeRecordPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeRecordMvpPresenter<V>
