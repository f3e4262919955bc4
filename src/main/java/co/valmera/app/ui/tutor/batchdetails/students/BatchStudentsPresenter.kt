/*
 * Binds BatchStudentsMvpPresenter to the data manager, schedulers and disposables held by
 * BasePresenter, and adds no members of its own. It is built by injection through its constructor.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import app.network.api.ApiDelegate
import batchstudents.BatchStudentsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class BatchStudentsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchStudentsMvpPresenter<V>
