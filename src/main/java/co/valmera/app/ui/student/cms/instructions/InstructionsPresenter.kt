package co.valmera.app.ui.student.cms.instructions

import app.instructions.di.InstructionsView
import app.instructions.di.TestInstructionsView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.cms.test.TestInstructions
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The test instructions screen's presenter: hands the test's instructions to its view. */
class InstructionsPresenter<V : TestInstructionsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InstructionsView<V> {

    override fun showInstructions(title: String?, instructions: String?) {
        if (isViewAttached) mvpView.showTestInstructions(TestInstructions())
    }
}
