/*
 * Adds no members of its own: it passes the injected data manager, schedulers and disposables to
 * BasePresenter and declares SelectStudentsMvpPresenter.
 */
package co.valmera.app.ui.tutor.createbatch.selectstudents

import app.network.api.ApiDelegate
import selectstudents.SelectStudentsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class SelectStudentsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SelectStudentsMvpPresenter<V>
