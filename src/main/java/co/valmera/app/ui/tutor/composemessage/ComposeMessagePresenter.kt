/*
 * Binds ComposeMessageMvpPresenter to the data manager, schedulers and disposables held by
 * BasePresenter, and adds no members of its own. It is built by injection through its constructor.
 */
package co.valmera.app.ui.tutor.composemessage

import app.network.api.ApiDelegate
import composemessage.ComposeMessageMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class ComposeMessagePresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ComposeMessageMvpPresenter<V>
