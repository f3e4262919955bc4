/*
 * Loads class timings for a batch and day, and deletes classes, through dataManager. Work runs on
 * the IO scheduler, results arrive on the UI thread, and each subscription is added to
 * compositeDisposable. A successful non-empty load caches the timings, which the view reads
 * through getTimings after showTimings. Failures go to handleError along with a Bundle of the
 * call's arguments and a tag, which retryApi later uses to rebuild the same call. Every result
 * callback returns early if the view is detached.
 */
package batch.timing

import android.os.Bundle
import app.di.payment.isInvalidInt
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchTimingPresenter<V : BatchTimingView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TimingPresenter<V> {

    /**
     * Error handlers write these keys and tags into the Bundle, and retryApi reads them back, so
     * both sides must use the same constants.
     */
    companion object {
        private const val PARAM_CLASS_ID = "PARAM_CLASS_ID"
        private const val PARAM_DAY = "PARAM_DAY"
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val DELETE_CLASS_API = "DELETE_CLASS_API"
        private const val FETCH_CLASS_TIMING = "FETCH_CLASS_TIMING"
    }

    /**
     * Replaced only when a load returns timings. An empty or failed load leaves the previously
     * cached list in place.
     */
    private var timings: ArrayList<Timing>? = ArrayList()

    override fun deleteClass(classId: Int) {
        // showProgress is paired with hideProgress in both the success and the error callback.
        view.showProgress()        
        compositeDisposable.add(
                dataManager.deleteBatchClass(dataManager.getBaseUrl(), classId)
                        .subscribeOn(schedulerProvider.ioThread())
                        .observeOn(schedulerProvider.uiThread())
                        .subscribe({ onDeleteSuccess(it) }) { onDeleteError(classId, it) })
    }

    override fun getTimings(): ArrayList<Timing>? {
        return this.timings
    }

    override fun isCurrentBatch(batchId: Int): Boolean {
        return batchId == dataManager.getCachedCount()
    }

    override fun fetchTimings(day: Int, batchId: Int) {
        // If isInvalidInt rejects either argument, the method returns without showing loading or
        // calling the API.
        if (day?.isInvalidInt != false || batchId?.isInvalidInt != false) {
            return
        }

        view.showLoading()
        compositeDisposable.add(dataManager
                .getBatchClass(dataManager.getBaseUrl(), batchId, day)
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.uiThread())
                .subscribe({ onTimingsLoaded(it) }) { onTimingsError(day, batchId, it) })
    }

    /**
     * getInt falls back to -1 when a key is absent. The INVALID value is used only when the whole
     * Bundle is null. Tags other than the two known ones are ignored.
     */
    override fun retryApi(data: Bundle?, apiTag: String?) {
        if (FETCH_CLASS_TIMING == apiTag) {
            fetchTimings(data?.getInt(PARAM_DAY, -1)
                    ?: AppConstants.YesNo.INVALID.value, data?.getInt(PARAM_BATCH_ID, -1)
                    ?: AppConstants.YesNo.INVALID.value)
        } else if (DELETE_CLASS_API == apiTag) {
            deleteClass(data?.getInt(PARAM_CLASS_ID, -1)
                    ?: AppConstants.YesNo.INVALID.value)
        }
    }

    private fun onDeleteSuccess(baseResponse: BaseResponseModel?) {
        // Any successful emission counts as a deletion; the response body is not inspected.
        if (!isViewAttached) {
            return
        }
        view.hideProgress()
        view.showClassDeleted()
    }

    private fun onDeleteError(classId: Int, error: Throwable?) {
        if (!isViewAttached) {
            return
        }
        val bundle = Bundle()
        bundle.putInt(PARAM_CLASS_ID, classId)
        // Errors that are not a RetrofitException reach handleError as null.
        handleError(error as? RetrofitException, bundle, DELETE_CLASS_API)
        view.hideProgress()
    }


    private fun onTimingsLoaded(response: BatchTimingModel?) {
        if (!isViewAttached) {
            return
        }

        // The empty view appears if the response, its data or its timings is null, or if timings
        // has zero entries. A list of 3 timings is cached instead, and showTimings is called.
        if (response?.data == null || response.data?.timings == null || response.data?.timings?.size == 0) {
            view.showEmptyView()
        } else {
            timings = response.data?.timings ?: ArrayList()
            view.showTimings()
        }

        view.hideLoading()
    }

    private fun onTimingsError(day: Int, batchId: Int, error: Throwable?) {
        if (!isViewAttached) {
            return
        }

        // The empty state is shown before handleError, and the Bundle keeps day and batchId so a
        // retry repeats the same request.
        view.showEmptyView()
        val bundle = Bundle()
        bundle.putInt(PARAM_DAY, day)
        bundle.putInt(PARAM_BATCH_ID, batchId)
        handleError(error as? RetrofitException, bundle, FETCH_CLASS_TIMING)
        view.hideLoading()
    }
}
