/*
 * A presenter that passes its injected API delegate, scheduler provider and disposable container
 * to BasePresenter and declares TestDetailsMvpPresenter, with no members of its own.
 */
package co.valmera.app.ui.tutor.testdetails

import app.network.api.ApiDelegate
import testdetails.TestDetailsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class TestDetailsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestDetailsMvpPresenter<V>
