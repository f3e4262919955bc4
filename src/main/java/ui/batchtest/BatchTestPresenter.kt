package ui.batchtest

import app.network.api.ApiDelegate
import batchtest.BatchTestMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/** The view the batch tests list presenter drives (the one ActivityModule binds). */
typealias BatchTestView = batchtest.BatchTestView

/** The batch tests list presenter: formats a test's start or end time for its row. */
class BatchTestPresenter<V : BatchTestView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchTestMvpPresenter<V> {

    /**
     * A null time gives an empty string and never reaches formatDateTime.
     */
    fun getFormattedTime(time: Long?): String = if (time == null) "" else DateUtils2.formatDateTime(time)
}
