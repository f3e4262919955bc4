package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import app.network.api.ApiDelegate
import createhomework.CreateHomeworkMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class CreateHomeworkPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreateHomeworkMvpPresenter<V>
