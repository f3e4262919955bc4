/*
 * Builds the JSON body for a new batch test from the batch id, the chosen chapter and topic ids,
 * and the start and end times. It then sends the body through the data manager's createTestBatch
 * call with the stored access token. The request runs on the IO scheduler and its result arrives
 * on the UI scheduler. The progress indicator shown before the call is hidden on either outcome,
 * but only while the view is still attached.
 */
package co.valmera.app.ui.tutor.createtest

import app.network.api.ApiDelegate
import createtest.CreateTestMvpPresenter
import createtest.CreateTestView
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** Creating a batch's test: sends the chapters, topics and timings picked (POST v2/batches/tests). */
class CreateTestPresenter<V : CreateTestView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreateTestMvpPresenter<V> {

    /**
     * Each collection becomes a JSON array in its iteration order, and an empty collection gives
     * an empty array rather than a missing key.
     */
    override fun createTest(batchId: Int, chapterIds: Collection<Int>, topicIds: Collection<Int>, startTime: Long, endTime: Long) {
        val body = JsonObject().apply {
            addProperty("batchId", batchId)
            add("chapterIds", JsonArray().apply { chapterIds.forEach { add(it) } })
            add("topicIds", JsonArray().apply { topicIds.forEach { add(it) } })
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
        }
        view.showProgress()
        compositeDisposable.add(dataManager.createTestBatch(dataManager.getAccessToken(), body)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                // A response that arrives after detachView is dropped, so neither the progress
                // change nor the result reaches a view that has gone.
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                view.onTestCreated(it.data)
            }, {
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                // An error that is not a RetrofitException reaches handleError as null.
                handleError(it as? RetrofitException, null, null)
            }))
    }
}
