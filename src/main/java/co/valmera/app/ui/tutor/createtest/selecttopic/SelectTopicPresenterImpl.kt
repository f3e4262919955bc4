/*
 * Loads the topics of several chapters one chapter at a time, merges them into one list and tracks
 * which topic ids are ticked. Both the load and every toggle end in showTopics. That call passes
 * the view all topics, plus those whose id is ticked.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic

import app.di.topic.SelectTopicPresenter
import app.di.topic.SelectTopicView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.tests.Topic
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The create-test topic picker's presenter: loads the topics of the chapters picked (tests/chapters/{chapterId}/batchId/{batchId}) and keeps those picked. */
class SelectTopicPresenterImpl<V : SelectTopicView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SelectTopicPresenter<V> {

    /**
     * Cleared and refilled on each successful load.
     */
    private val topics = ArrayList<Topic>()
    /**
     * Ticks survive a reload: an id whose topic is absent from the new list stays here but is not
     * shown as selected.
     */
    private val selectedIds = LinkedHashSet<Int>()

    override fun onTopicSelected(position: Int, selectedId: Int) {
        // remove returns false when the id was not ticked, so this one line toggles. Starting from
        // {3}, tapping 5 gives {3, 5}, and tapping 3 then gives {5}.
        if (!selectedIds.remove(selectedId)) selectedIds.add(selectedId)
        showTopics()
    }

    override fun loadTopics(chapterIds: List<Int>, batchId: Int) {
        view.showProgress()
        // concatMap requests the chapters in order and toList waits for all of them, so topics
        // keep chapter order. One failed request fails the whole load, and an empty chapter list
        // completes at once with no topics.
        compositeDisposable.add(Observable.fromIterable(chapterIds)
            .concatMap { dataManager.getChapterTopics(dataManager.getAccessToken(), it, batchId) }
            .toList()
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ answers ->
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                topics.clear()
                // A response without data adds nothing.
                answers.forEach { it.data?.let(topics::addAll) }
                showTopics()
            }, {
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                handleError(it as? RetrofitException, null, null)
            }))
    }

    private fun showTopics() {
        if (isViewAttached) view.showTopics(topics, ArrayList(topics.filter { it.id in selectedIds }))
    }
}
