package co.valmera.app.ui.tutor.createtest.selectchapter

import app.di.chapter.SelectChapterMvpView
import app.di.chapter.SelectChapterView
import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The create-test chapter picker's presenter: keeps how many chapters and tabs it shows. */
class SelectChapterPresenter<V : SelectChapterMvpView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SelectChapterView<V> {

    private var chaptersCount = 0
    private var tabsCount = 0

    override fun showChapterCounts(chaptersCount: Int, tabsCount: Int) {
        this.chaptersCount = chaptersCount
        this.tabsCount = tabsCount
    }
}
