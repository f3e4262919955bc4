package app.splash

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import scheduler.SchedulerProvider
import javax.inject.Inject

class SplashPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: ju.a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SplashPresenterContract<V> {

}
