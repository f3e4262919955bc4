/*
 * A presenter for DeleteUserMvpPresenter that declares no members of its own. Its injected data
 * manager, schedulers and disposables go straight to BasePresenter.
 */
package co.valmera.app.ui.tutor.deleteuser

import app.network.api.ApiDelegate
import deleteuser.DeleteUserMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class DeleteUserPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DeleteUserMvpPresenter<V>
