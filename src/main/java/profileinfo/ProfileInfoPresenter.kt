/*
 * A presenter for ProfileInfoMvpPresenter with no members of its own. Its constructor hands the
 * injected API delegate, schedulers and disposables to BasePresenter.
 */
package profileinfo

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class ProfileInfoPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ProfileInfoMvpPresenter<V>
