/*
 * A presenter that hands its injected API delegate, scheduler provider and disposable container to
 * BasePresenter and declares SignupsMvpPresenter without members of its own.
 */
package co.valmera.app.ui.tutor.signups

import app.network.api.ApiDelegate
import signups.SignupsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class SignupsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SignupsMvpPresenter<V>
