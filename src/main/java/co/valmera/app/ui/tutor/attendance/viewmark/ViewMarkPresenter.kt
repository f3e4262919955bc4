/*
 * Defines a presenter for any view type V. It passes the API delegate, scheduler provider and
 * disposable container to BasePresenter and adds no members.
 */
package co.valmera.app.ui.tutor.attendance.viewmark

import app.network.api.ApiDelegate
import viewmark.ViewMarkMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class ViewMarkPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ViewMarkMvpPresenter<V>
