/*
 * A presenter for LandingMvpPresenter with no members of its own. It forwards the injected API
 * delegate, schedulers and disposable container to BasePresenter.
 */
package landing

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class LandingPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LandingMvpPresenter<V>
