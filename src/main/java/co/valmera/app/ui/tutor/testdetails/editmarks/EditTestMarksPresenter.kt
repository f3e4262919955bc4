package co.valmera.app.ui.tutor.testdetails.editmarks

import app.network.api.ApiDelegate
import app.testmarks.di.EditTestMarksView
import app.testmarks.di.TestStatsView
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The test marks editor's presenter: holds the test whose marks are edited. */
class EditTestMarksPresenter<V : TestStatsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EditTestMarksView<V> {

    private var test: TestBaseModel? = null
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

    override fun formatMark(mark: String?): String = mark?.trim().orEmpty()

    override fun showMarksSaved(publishOnly: Boolean, marksEntered: Int, activeSize: String?, success: Boolean, studentCount: Int) {
        if (success && publishOnly) published = true
    }

    override fun showMarkUpdate(marksEntered: Int, stats: String?) {
    }
}
