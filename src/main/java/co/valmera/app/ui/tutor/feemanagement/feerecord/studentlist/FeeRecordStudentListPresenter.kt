/*
 * Student list presenter built only from the base presenter's data manager, schedulers and
 * disposables; its body declares no members of its own.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import app.network.api.ApiDelegate
import feerecordstudentlist.FeeRecordStudentListMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class FeeRecordStudentListPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeRecordStudentListMvpPresenter<V>
