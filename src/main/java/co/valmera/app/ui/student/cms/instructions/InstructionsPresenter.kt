package co.valmera.app.ui.student.cms.instructions

import app.instructions.di.InstructionsView
import app.instructions.di.TestInstructionsView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.cms.test.TestInstructions
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/**
 * The test instructions screen's presenter: fetches the test's instructions from the CMS and hands them
 * to its view. The contract's two strings are the test id and the CMS access token the screen is started with.
 */
class InstructionsPresenter<V : TestInstructionsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InstructionsView<V> {

    /**
     * The first argument is the test id and the second the PARAM_CMS_ACT value, whatever the
     * parameter names say. getTestInstructions gets them the other way round.
     */
    override fun showInstructions(title: String?, instructions: String?) {
        // A safe call: nothing is shown when no view is attached.
        mvpView?.showProgress()
        compositeDisposable.add(dataManager.getTestInstructions(instructions, title)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached) {
                    mvpView.hideProgress()
                    // Null data becomes an empty TestInstructions, so the view always gets an
                    // object.
                    mvpView.showTestInstructions(it.data ?: TestInstructions())
                }
            }, {
                if (isViewAttached) {
                    mvpView.hideProgress()
                    mvpView.showRetryOption()
                    // Retry is shown for every failure; only a RetrofitException goes on to
                    // handleError.
                    if (it is RetrofitException) handleError(it, null, null)
                }
            }))
    }
}
