/*
 * Declares a presenter that passes the injected API delegate, scheduler provider and disposable
 * container to BasePresenter and implements CheckUserMvpPresenter, with no members of its own.
 */
package co.valmera.app.ui.common.checkUser

import app.network.api.ApiDelegate
import checkuser.CheckUserMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class CheckUserPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CheckUserMvpPresenter<V>
