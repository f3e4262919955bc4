/*
 * Sends an edited homework to the API under its own id, serialized by Gson to a JSON object. The
 * request runs on the io scheduler and reports results on the ui one.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import app.network.api.ApiDelegate
import updatehomework.UpdateHomeworkMvpPresenter
import updatehomework.UpdateHomeworkView
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class UpdateHomeworkPresenter<V : UpdateHomeworkView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), UpdateHomeworkMvpPresenter<V> {

    /** Sends the edited homework. */
    override fun editHomework(assignmentDetail: AssignmentDetail) {
        mvpView.showProgress()
        // The path id comes from assignmentDetail.id, so the detail must keep the id the form was
        // filled with.
        compositeDisposable.add(dataManager.editHomework(dataManager.getBaseUrl(), assignmentDetail.id, Gson().toJsonTree(assignmentDetail).asJsonObject)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Once the view is detached, both outcomes are dropped, including hiding progress.
                if (!isViewAttached) return@subscribe
                mvpView.hideProgress()
                mvpView.onHomeworkSaved()
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.hideProgress()
                // Throwables other than RetrofitException reach handleError as null.
                handleError(it as? RetrofitException, null, "API_EDIT_HOMEWORK")
            }))
    }
}
