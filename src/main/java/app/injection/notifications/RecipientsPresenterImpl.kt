/*
 * Loads notification recipients for a RecipientsView: fetchRecipients shows progress, requests
 * them on the io scheduler and delivers on the ui scheduler. Success goes to onRecipientsLoaded
 * and failure to onRecipientsError. Both callbacks return early when the view has detached
 * meanwhile, and both hide progress first.
 */
package app.injection.notifications

import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RecipientsPresenterImpl<V : RecipientsView> @Inject constructor(
    dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecipientsPresenter<V> {

    fun onRecipientsLoaded(notificationRecipientsModel: NotificationRecipientsModel) {
        if (!isViewAttached()) {
            return
        }

        view.apply {
            hideProgress()
            showRecipients(notificationRecipientsModel)
        }

    }

    fun onRecipientsError(throwable: Throwable) {
        if (!isViewAttached()) {
            return
        }

        view.apply {
            hideProgress()
        }
        // as? turns any non-Retrofit error into null; the string names the failed call.
        handleError(throwable as? RetrofitException, null, "API_GET_NOTIFICATION_RECIPIENTS")
    }

    override fun fetchRecipients() {
        // Unlike the callbacks, this does not check isViewAttached, so it expects an attached
        // view.
        view.apply {
            showProgress()
        }

        compositeDisposable.add(dataManager
                .getNotificationRecipients(dataManager.getBaseUrl(), null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { model -> onRecipientsLoaded(model) },
                        { throwable -> onRecipientsError(throwable) }))
    }
}
