/*
 * A presenter for TestTypeMvpPresenter that declares no members of its own. Its injected data
 * manager, schedulers and disposables go straight to BasePresenter.
 */
package co.valmera.app.ui.tutor.createtest.testtype

import app.network.api.ApiDelegate
import testtype.TestTypeMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class TestTypePresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestTypeMvpPresenter<V>
