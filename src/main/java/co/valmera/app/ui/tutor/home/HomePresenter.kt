package co.valmera.app.ui.tutor.home

import app.network.api.ApiDelegate
import home.HomeMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/**
 * A presenter with no members of its own; its injected dependencies go straight to BasePresenter.
 */
class HomePresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), HomeMvpPresenter<V>
