/*
 * Fetches the subjects of a batch and the chapters of one subject, both as NameIdModel responses.
 * Both go through one load helper, which shows progress, runs the call on the IO scheduler and
 * hands the list to the matching view method on the UI scheduler. Chapter counts are passed on to
 * the view only while it is attached.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter

import app.di.chapter.SelectChapterMvpView
import app.di.chapter.SelectChapterView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The create-test chapter picker's presenter: loads the batch's subjects (v2/batch/subjects) and a subject's chapters (v2/tests/chapters). */
class SelectChapterPresenter<V : SelectChapterMvpView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SelectChapterView<V> {

    override fun showChapterCounts(chaptersCount: Int, tabsCount: Int) {
        if (isViewAttached) view.showChapterCount(chaptersCount, tabsCount)
    }

    override fun loadSubjects(batchId: Int) {
        load(dataManager.getBatchSubjects(dataManager.getAccessToken(), null, batchId)) { view.showSubjects(it) }
    }

    override fun loadChapters(subjectId: Int, batchId: Int) {
        load(dataManager.getTestChapters(dataManager.getAccessToken(), subjectId, batchId)) { view.showChapters(it) }
    }

    private fun load(call: Observable<NameIdModel>, show: (ArrayList<NameId>) -> Unit) {
        view.showProgress()
        compositeDisposable.add(call.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                // A response with no data gives an empty list, so showChapters clears its list
                // instead of leaving the previous subject's chapters.
                show(it.data ?: ArrayList())
            }, {
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                // An error that is not a RetrofitException reaches handleError as null.
                handleError(it as? RetrofitException, null, null)
            }))
    }
}
