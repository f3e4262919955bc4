/*
 * A presenter that only forwards its injected API delegate, scheduler provider and disposable
 * container to BasePresenter and declares StudentDetailsMvpPresenter, adding no members of its
 * own.
 */
package co.valmera.app.ui.tutor.studentDetails

import app.network.api.ApiDelegate
import studentdetails.StudentDetailsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class StudentDetailsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentDetailsMvpPresenter<V>
