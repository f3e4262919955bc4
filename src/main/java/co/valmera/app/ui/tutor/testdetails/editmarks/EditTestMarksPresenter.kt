/*
 * Holds the test being marked and whether its marks are published, and loads the test's stats, its
 * batch's stats and, optionally, its link. A view supplies the test through showTest, reads it
 * back with getTest, isEditable and isPublished, and reports a publish through showMarksSaved.
 * loadTestStats starts its requests side by side on the io scheduler, delivers results on the ui
 * scheduler and sends every failure to onStatsError.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks

import app.network.api.ApiDelegate
import app.testmarks.di.EditTestMarksView
import app.testmarks.di.TestStatsView
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The test marks editor's and a student's test performance presenter: holds the test, loads its stats, the batch's stats and its link. */
class EditTestMarksPresenter<V : TestStatsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EditTestMarksView<V> {

    private var test: TestBaseModel? = null
    /**
     * Becomes true after a successful publish-only save and is never cleared, so once published
     * the marks stay read-only for this presenter.
     */
    private var published = false

    override fun isEditable(): Boolean = test != null && !published

    override fun isPublished(): Boolean = published

    override fun getTest(): TestBaseModel? = test

    override fun setTest(test: TestBaseModel?) {
        this.test = test
    }

    override fun showTest(test: TestBaseModel?) {
        setTest(test)
    }

    /**
     * Null gives an empty string and surrounding whitespace is trimmed, so " 42 " becomes "42".
     */
    override fun formatMark(mark: String?): String = mark?.trim().orEmpty()

    override fun showMarksSaved(publishOnly: Boolean, marksEntered: Int, activeSize: String?, success: Boolean, studentCount: Int) {
        // A save that also enters marks, or that fails, leaves the published flag as it was.
        if (success && publishOnly) published = true
    }

    override fun showMarkUpdate(marksEntered: Int, stats: String?) {
    }

    override fun loadTestStats(batchCode: String?, withTestLink: Boolean) {
        // Without a test, nothing is requested and no progress shows.
        val test = test ?: return
        val student = dataManager.getUserType() == AppConstants.UserType.STUDENT.value
        val token = dataManager.getAccessToken()
        // One progress indicator covers all the requests. Only the student-stats success or an
        // error hides it.
        view.showProgress()
        compositeDisposable.add(dataManager.getStudentTestStats(token, batchCode, test.batchTestId, null)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                view.hideProgress5()
                // A response without student stats shows the empty state instead.
                it.studentTestStats?.let(view::showStats) ?: view.showEmptyState5()
            }, { onStatsError(it, student) }))
        // Started without waiting for the first request, so the batch stats and the link may
        // arrive in any order.
        compositeDisposable.add(dataManager.getBatchTestStats(token, test.batchTestId, null, null, null, null)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) it.data?.let { stats -> view.showBatchStats(stats, student) } }, { onStatsError(it, student) }))
        if (withTestLink) compositeDisposable.add(dataManager.getTestLink(token, test.batchTestId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) it.data?.let { link -> view.showTestLink(link, test) } }, { onStatsError(it, student) }))
    }

    /**
     * Each failed request calls this, so up to three failures may each hide progress and show
     * retry. An error that is not a RetrofitException reaches handleError as null.
     */
    private fun onStatsError(throwable: Throwable, student: Boolean) {
        if (!isViewAttached) return
        view.hideProgress5()
        view.showRetry(student)
        handleError(throwable as? RetrofitException, null, null)
    }
}
