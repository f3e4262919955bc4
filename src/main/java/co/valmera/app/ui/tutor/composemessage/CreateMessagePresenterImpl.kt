/*
 * Presenter for the compose screen, built by injection from the API delegate, the scheduler
 * provider and a CompositeDisposable that collects each network subscription. Network calls
 * subscribe on the io scheduler and observe on the ui scheduler. Sending does not use the network
 * layer: each selected item starts SendNewNoticeService with that item's batch id and message
 * text. A counter records how many starts were made. Drafts and the selected batch are only stored
 * in fields.
 */
package co.valmera.app.ui.tutor.composemessage

import android.content.Intent
import android.net.Uri
import app.di.message.CreateMessagePresenter
import app.di.message.CreateMessageView
import app.network.api.ApiDelegate
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.Selectable
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import scheduler.SchedulerProvider

/**
 * The compose-message screen's presenter: lists the batches the tutor may announce to and hands each
 * message to the send-new-notice worker, one batch (selected item) at a time.
 */
class CreateMessagePresenterImpl<V : CreateMessageView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreateMessagePresenter<V> {

    /**
     * This counts service starts since the presenter was built, not confirmed deliveries.
     * getMessageCount reads it.
     */
    private var messageCount = 0
    private var draft: String? = null
    private var selectedBatch: JsonObject? = null

    override fun sendToSelected(selectables: ArrayList<Selectable>, message: Message) {
        // The application context is used, so starting the services does not depend on the view
        // being attached.
        val context = ValmeraApplication.getContext()
        for (selectable in selectables) {
            // One intent is started per item, so three selected batches start three intents and
            // messageCount rises by 3. An itemId that is not an integer makes toInt throw, which
            // stops the loop partway through.
            context.startService(Intent(context, SendNewNoticeService::class.java)
                .putExtra("PARAM_BATCH_ID", selectable.itemId.toInt())
                .putExtra("param_message", message.message))
            messageCount++
        }
    }

    override fun saveDraft(text: String?, subject: String?, script: String?) {
        draft = text
    }

    override fun selectBatch(selectBatch: JsonObject?) {
        selectedBatch = selectBatch
    }

    override fun addAttachments(file: ArrayList<Uri>, type: String?) {
        // For type "image" the same list is passed as both the all-files list and the image list.
        // Any other type, including null, gets an empty image list.
        if (isViewAttached) mvpView.sendMessageWithAttachments(file, if (type == "image") file else ArrayList(), type)
    }

    override fun sendSms(subject: String?, content: String?, batchId: Int, smsType: Int) {
        // The body carries the message text and the SMS type. Gson's addProperty stores a null
        // content as a JSON null.
        val body = JsonObject().apply {
            addProperty("message", content)
            addProperty("type", smsType)
        }
        compositeDisposable.add(dataManager.countSmsLength(dataManager.getBaseUrl(), body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // A response without a count model is ignored, and nothing is shown.
                if (isViewAttached && it.smsCountDetailModel != null) mvpView.showSmsCount(it.smsCountDetailModel)
            }, {
                // The safe cast turns an error that is not a RetrofitException into null before it
                // reaches handleError.
                if (isViewAttached) handleError(it as? RetrofitException, null, "API_SMS_COUNT")
            }))
    }

    override fun getMessageCount(): Int = messageCount

    override fun loadBatches() {
        // Unlike the subscribers, this call does not check isViewAttached, so loadBatches may only
        // be called while a view is attached.
        mvpView.showProgress2()
        compositeDisposable.add(dataManager.getChatBatchList(dataManager.getBaseUrl(), 1)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // A result that arrives after detachView returns early without touching the view.
                if (!isViewAttached) return@subscribe
                mvpView.hideProgress2()
                mvpView.onGetBatches(it)
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.hideProgress2()
                // On failure the empty label is shown before handleError runs.
                mvpView.showEmptyState4()
                handleError(it as? RetrofitException, null, "API_GET_BATCHES")
            }))
    }
}
