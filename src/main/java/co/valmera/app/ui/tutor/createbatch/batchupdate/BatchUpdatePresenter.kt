package co.valmera.app.ui.tutor.createbatch.batchupdate

import app.network.api.ApiDelegate
import batchupdate.BatchUpdateMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class BatchUpdatePresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchUpdateMvpPresenter<V>
