package app.presenter

import app.network.api.ApiDelegate
import app.rx.CompositeDisposable
import app.rx.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject

class DataPresenter<V> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(
    dataManager, schedulerProvider, compositeDisposable), DataPresenterContract<V>
