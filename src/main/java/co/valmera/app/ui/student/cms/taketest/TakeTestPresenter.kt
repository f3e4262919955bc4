/*
 * A presenter with no body. Its three injected dependencies go to BasePresenter, and every
 * TakeTestMvpPresenter member must come from BasePresenter or from interface defaults.
 */
package co.valmera.app.ui.student.cms.taketest

import app.network.api.ApiDelegate
import taketest.TakeTestMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class TakeTestPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TakeTestMvpPresenter<V>
