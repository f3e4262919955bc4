package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import app.network.api.ApiDelegate
import updatehomework.UpdateHomeworkMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class UpdateHomeworkPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), UpdateHomeworkMvpPresenter<V>
