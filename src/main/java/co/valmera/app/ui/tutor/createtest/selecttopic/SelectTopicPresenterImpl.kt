package co.valmera.app.ui.tutor.createtest.selecttopic

import app.di.topic.SelectTopicPresenter
import app.di.topic.SelectTopicView
import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The create-test topic picker's presenter: keeps the topics picked, by id. */
class SelectTopicPresenterImpl<V : SelectTopicView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SelectTopicPresenter<V> {

    private val selectedIds = LinkedHashSet<Int>()

    override fun onTopicSelected(position: Int, selectedId: Int) {
        if (!selectedIds.remove(selectedId)) selectedIds.add(selectedId)
    }
}
