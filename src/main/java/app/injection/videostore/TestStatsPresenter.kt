/*
 * Fetches test statistics for one piece of course content and passes them to the view. On failure
 * it stores the request parameters in a Bundle and hands them, with an API tag, to the shared
 * error handler. openWebPage later reads that Bundle to repeat the same request. The success and
 * failure handlers live in the companion and receive the presenter as an argument.
 */
package app.injection.videostore

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class TestStatsPresenter<V : TestStatsView> @Inject constructor(
        dataManager: ApiDelegate,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestStatsPresenterContract<V> {

    /**
     * Shows progress without checking that a view is attached; the handlers check before hiding
     * it.
     */
    override fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int) {
        view.showProgress()
        // The trailing argument is passed as null.
        compositeDisposable.add(dataManager.getContentTestStats(dataManager.getBaseUrl(), courseId, batchTestId, contentId,null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ studentTestStatsModel: StudentTestStatsModelv2 -> onTestStatsLoaded(this, studentTestStatsModel) },
                    { throwable: Throwable -> onTestStatsError(this, courseId, contentId, batchTestId, throwable) }))
    }

    companion object {

        private fun<V : TestStatsView> onTestStatsLoaded(presenter: TestStatsPresenter<V>, studentTestStatsModel: StudentTestStatsModelv2) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.view.hideProgress()
            val studentTestStats = studentTestStatsModel.studentTestStats
            presenter.view.showTestStats(studentTestStats!!)
        }

        private fun<V : TestStatsView> onTestStatsError(presenter: TestStatsPresenter<V>, courseId: Int, contentId: Int, batchTestId: String, throwable: Throwable) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.view.hideProgress()
            // Keep the request parameters so the call can be repeated
            val bundle = Bundle()
            // These keys must match the ones openWebPage reads back when it repeats the request.
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putInt("PARAM_CONTENT_ID", contentId)
            bundle.putString("PARAM_BATCH_TEST_ID", batchTestId)
            // Errors that are not RetrofitException reach handleError as null.
            presenter.handleError(throwable as? RetrofitException, bundle, "API_TEST_STATS")
        }
    }

    // Repeats the request identified by apiTag with the parameters saved in the bundle
    override fun openWebPage(bundle: Bundle?, apiTag: String?) {
        if (apiTag == "API_TEST_STATS") {
            // Only the test stats tag is handled; any other tag does nothing.
            loadTestStats(bundle!!.getInt("PARAM_COURSE_ID"), bundle.getString("PARAM_BATCH_TEST_ID")!!, bundle.getInt("PARAM_CONTENT_ID"))
        }
    }
}
