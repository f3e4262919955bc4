/*
 * Posts a new homework to the batch through ApiDelegate, serialized to a JSON object by Gson. The
 * request runs on the io scheduler and reports on the ui one.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import app.network.api.ApiDelegate
import createhomework.CreateHomeworkMvpPresenter
import createhomework.CreateHomeworkView
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class CreateHomeworkPresenter<V : CreateHomeworkView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreateHomeworkMvpPresenter<V> {

    /** Sends the homework the form built to the batch. */
    override fun createHomework(batchId: Int, assignmentDetail: AssignmentDetail) {
        // Progress is hidden on both outcomes, but only while the view is still attached.
        mvpView.showProgress()
        compositeDisposable.add(dataManager.createHomework(dataManager.getBaseUrl(), batchId, Gson().toJsonTree(assignmentDetail).asJsonObject)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // A view detached while the request ran gets no callback.
                if (!isViewAttached) return@subscribe
                mvpView.hideProgress()
                mvpView.onHomeworkSaved()
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.hideProgress()
                // A throwable that is not a RetrofitException reaches handleError as null.
                handleError(it as? RetrofitException, null, "API_CREATE_HOMEWORK")
            }))
    }
}
