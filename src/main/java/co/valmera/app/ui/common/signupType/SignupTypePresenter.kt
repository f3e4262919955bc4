/*
 * Passes the injected data manager, scheduler provider and composite disposable to BasePresenter
 * and implements SignupTypeMvpPresenter without adding members.
 */
package co.valmera.app.ui.common.signupType

import app.network.api.ApiDelegate
import signuptype.SignupTypeMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class SignupTypePresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SignupTypeMvpPresenter<V>
