/*
 * Test result presenter that adds nothing of its own to BasePresenter: it hands the injected
 * ApiDelegate, SchedulerProvider and CompositeDisposable to the base and meets
 * TestResultMvpPresenter.
 */
package testresult

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class TestResultPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestResultMvpPresenter<V>
