/*
 * loadBatch fetches the batch overview for a code and hands the view a BatchBaseModel holding only
 * the overview's id and name and the code asked for. That id later decides in
 * BatchInfoPresenter.saveBatch whether the batch is edited or created.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate

import app.network.api.ApiDelegate
import batchupdate.BatchUpdateMvpPresenter
import batchupdate.BatchUpdateView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** Loads the batch to edit (its overview: id and name) for the update batch screen. */
class BatchUpdatePresenter<V : BatchUpdateView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchUpdateMvpPresenter<V> {

    override fun loadBatch(batchCode: String?) {
        // Called without checking for a view, so one must be attached first.
        view.showProgress()
        compositeDisposable.add(dataManager.getBatchOverview(dataManager.getBaseUrl(), batchCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                view.showBatch(BatchBaseModel().apply {
                    // -1 when the answer has no id, which saveBatch treats as a new batch.
                    batchId = response.data?.batchId ?: -1
                    this.batchCode = batchCode ?: ""
                    name = response.data?.name
                })
            }) {
                // Progress hides only while a view is attached; errors that are not a
                // RetrofitException reach handleError as null.
                if (isViewAttached) view.hideProgress()
                handleError(it as? RetrofitException, null, null)
            })
    }
}
