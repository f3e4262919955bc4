/*
 * A presenter with no behaviour of its own: it passes the API delegate, scheduler provider and
 * disposable container to BasePresenter and implements the splash presenter contract.
 */
package app.splash

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import scheduler.SchedulerProvider
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class SplashPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SplashPresenterContract<V> {

}
