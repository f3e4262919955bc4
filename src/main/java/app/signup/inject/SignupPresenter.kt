/*
 * Holds the sign-up screen's state as a ViewModel. UserSessionView calls are delegated to the
 * injected BaseController, which receives this object as its view on creation. Subscriptions added
 * to the injected CompositeDisposable are cleared when the ViewModel is cleared.
 */
package app.signup.inject

import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.UserSessionView
import co.valmera.app.ui.base.BaseController
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/** ViewModel of the sign-up screen; its session calls go to [BaseController]. */
class SignupPresenter @Inject constructor(
    dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {

    init {
        base.attachView(this)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
