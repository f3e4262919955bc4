/*
 * Deletes a notification through ApiDelegate on the io scheduler and reports to a NotificationView
 * on the ui scheduler. Success calls onDeleteSuccess, and an HTTP 406 response calls
 * showNotAllowed. Any other failure goes to handleError with the id in a Bundle under the
 * API_DELETE_NOTIFICATION tag. openWebPage turns that tag back into another deleteNotification
 * call with the same id. Callbacks do nothing after the view detaches, but progress is shown
 * before the request without that check.
 */
package app.notifications

import android.os.Bundle
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import javax.inject.Inject

class NotificationPresenterImpl<V : NotificationView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationPresenter<V> {

    override fun deleteNotification(notificationId: String?) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.deleteNotification(dataManager.getBaseUrl(), notificationId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    view.onDeleteSuccess()
                }, {
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    val error = it as? RetrofitException
                    // For a non-Retrofit throwable, error is null, so the comparison is false and
                    // the generic path runs.
                    if (error?.responseCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                        view.showNotAllowed()
                    } else {
                        val bundle = Bundle().apply {
                            putString(PARAM_NOTIFICATION_ID, notificationId)
                        }
                        handleError(error, bundle, API_DELETE_NOTIFICATION)
                    }
                })
        )
    }

    /**
     * This does not call the base openWebPage. For this tag, data must be non-null or the !!
     * throws.
     */
    override fun openWebPage(data: Bundle?, tag: String?) {
        when (tag) {
            API_DELETE_NOTIFICATION -> {
                deleteNotification(data!!.getString(PARAM_NOTIFICATION_ID))
            }
        }
    }

    companion object {
        const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
        const val API_DELETE_NOTIFICATION = "API_DELETE_NOTIFICATION"
    }
}
