/*
 * Loads chat contacts from the network on the IO scheduler and passes them to the attached view on
 * the UI scheduler. refreshContacts shows progress, and each outcome hides it only if a view is
 * still attached. Retrofit failures go to handleError tagged Chat_Contacts_API, and openWebPage
 * uses that tag to run the load again.
 */
package chat

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class ChatContactsPresenter2<V : ChatContactsView>
@Inject
constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider,
            compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatContactsPresenter<V> {

    override fun refreshContacts() {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getConversationContacts(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.onChatContactsLoaded(it) },
                        { e -> onChatContactsError(e) }))
    }

    private fun onChatContactsLoaded(chatContactApiModel: ChatContactApiModel) {
        // A result that arrives after the view has detached is dropped, so mvpView is never
        // touched.
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        mvpView.showChatContacts(chatContactApiModel.contacts)
    }

    private fun onChatContactsError(e: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        // Only Retrofit errors are reported, while other throwables just stop the progress
        // display.
        if (e is RetrofitException)
            handleError(e, null, "Chat_Contacts_API")
    }

    companion object {}

    /**
     * Any event type other than the contacts tag is ignored.
     */
    override fun openWebPage(bundle: Bundle?, eventType: String?) {
        when (eventType) {
            "Chat_Contacts_API" -> {
                refreshContacts() }
        }
    }

}
