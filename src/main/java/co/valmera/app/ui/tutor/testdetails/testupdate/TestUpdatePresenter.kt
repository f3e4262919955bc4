/*
 * A presenter that forwards its injected API delegate, scheduler provider and disposable container
 * to BasePresenter and declares TestUpdateMvpPresenter without adding members.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate

import app.network.api.ApiDelegate
import testupdate.TestUpdateMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class TestUpdatePresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestUpdateMvpPresenter<V>
