/*
 * A presenter that only passes its injected API delegate, scheduler provider and disposable
 * container up to BasePresenter and declares DashboardMvpPresenter, adding no members of its own.
 */
package co.valmera.app.ui.tutor.home.dashboard

import app.network.api.ApiDelegate
import dashboard.DashboardMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class DashboardPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DashboardMvpPresenter<V>
