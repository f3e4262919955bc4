/*
 * Sends a broadcast message to a chosen audience and offers string helpers for attachment names
 * and thumbnail URLs. sendBroadcast builds a JSON body with buildBroadcastJson and posts it
 * through dataManager.createConversation. It then routes the result to onBroadcastCreated or
 * onBroadcastFailed. Both handlers do nothing once the view is detached; otherwise they hide
 * progress and either report success or pass the original inputs to handleError.
 */
package broadcast

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.network.api.ApiDelegate
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import scheduler.SchedulerProvider
import java.util.ArrayList
import javax.inject.Inject

class BroadcastPresenterImpl<V : BroadcastView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BroadcastPresenter<V> {

    /**
     * Always null; this presenter supplies no footer text.
     */
    override val footerText: String?
        get() = null

    /**
     * Returns the value dataManager stores for this attachment name via getVideoProgress.
     */
    override fun getAttachmentCount(attachmentName: String): Int {
        return dataManager.getVideoProgress(attachmentName)
    }

    /**
     * Read from dataManager on every access, not cached.
     */
    override val count: Int
        get() = dataManager.getPendingCount()

    /**
     * Reads the stored value and writes it back plus one, e.g. 2 becomes 3.
     */
    override fun incrementAttachmentCount(attachmentName: String) {
        dataManager.setVideoProgress(attachmentName, dataManager.getVideoProgress(attachmentName) + 1)
    }

    /**
     * Keeps the dot: "docs/report.pdf" gives ".pdf"; a name without any dot gives an empty string.
     */
    override fun getAttachmentExtension(attachment: String): String {
        val dotIndex = attachment.lastIndexOf(".")
        return if (dotIndex >= 0) attachment.substring(dotIndex) else ""
    }

    /**
     * With no slash, lastIndexOf gives -1 and +1 makes the start 0, returning the whole string;
     * "a/b/report.pdf" gives "report.pdf".
     */
    override fun getAttachmentFileName(attachment: String): String {
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun getBlurredThumbnailUrl(fileUrl: String): String? {
        // The blur transformation goes right after the "upload/" segment
        val index = fileUrl.indexOf("upload/")
        // "upload/" is 7 characters long, so index + 7 points just past it; the blur segment is
        // inserted there.
        return DateUtils2.insertStringAt(fileUrl, "w_300,h_300,e_blur:500/", index + 7)
    }

    override fun sendBroadcast(
        courseIds: ArrayList<Int>,
        batchIds: ArrayList<Int>,
        userIds: ArrayList<Int>,
        appDownloadsIds: ArrayList<Int>,
        selectedList: ArrayList<ChatUser>,
        unselectedList: ArrayList<ChatUser>,
        isAllSelected: Boolean, message: Message,
        attachmentType: String
    ) {
        // The request runs on the io scheduler and both callbacks on the ui scheduler; its
        // disposable is kept in the presenter's composite disposable.
        getCompositeDisposable().add(
            dataManager.createConversation(
                dataManager.getBaseUrl(),
                buildBroadcastJson(
                    courseIds, batchIds, userIds, appDownloadsIds, selectedList,
                    unselectedList, isAllSelected, message, attachmentType
                )
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { response -> onBroadcastCreated(response) },
                    { e -> onBroadcastFailed(selectedList, unselectedList, isAllSelected, message, e) }
                )
        )
    }

    /**
     * Skipped when the view is no longer attached; otherwise progress is hidden before the success
     * callback.
     */
    private fun onBroadcastCreated(response: CreateConversationResponse) {
        if (!isViewAttached()) return
        getMvpView().hideProgress3()
        getMvpView().onBroadcastSuccess()
    }

    private fun onBroadcastFailed(
        selectedList: ArrayList<ChatUser>,
        unselectedList: ArrayList<ChatUser>,
        isAllSelected: Boolean,
        message: Message,
        e: Throwable
    ) {
        // The selections and message go into a Bundle under fixed keys so handleError receives the
        // request's inputs with the error; errors other than RetrofitException are passed as null,
        // with the tag "Send_Broadcast_API".
        if (!isViewAttached()) return
        getMvpView().hideProgress3()
        val extras = Bundle()
        extras.putParcelableArrayList("param_selected", selectedList)
        extras.putParcelableArrayList("param_unselected", unselectedList)
        extras.putBoolean("param_all_selected", isAllSelected)
        extras.putParcelable("param_message", message)
        handleError(if (e is RetrofitException) e else null, extras, "Send_Broadcast_API")
    }

    /**
     * Example: selected users 4 and 9, no other ids, isAllSelected false, text "Hi" and no
     * attachment URL give participantList [4,9]. unSelectedIds, batchIds, courseIds, userTypes and
     * appDownloads are empty arrays, isAllSelected is 0, and messageDetails holds only type and
     * message.
     */
    fun buildBroadcastJson(
        courseIds: ArrayList<Int>,
        batchIds: ArrayList<Int>,
        userIds: ArrayList<Int>,
        appDownloadsIds: ArrayList<Int>,
        selectedList: ArrayList<ChatUser>,
        unselectedList: ArrayList<ChatUser>,
        isAllSelected: Boolean,
        message: Message,
        attachmentType: String
    ): JsonObject {
        val jsonObject = JsonObject()
        val selectedIds = JsonArray()
        selectedList.forEach { selectedIds.add(it.userId) }

        val unselectedIds = JsonArray()
        unselectedList.forEach { unselectedIds.add(it.userId) }

        val batchArray = JsonArray()
        batchIds.forEach { batchArray.add(it) }

        val courseArray = JsonArray()
        courseIds.forEach { courseArray.add(it) }

        val userArray = JsonArray()
        userIds.forEach { userArray.add(it) }

        val appDownloadArray = JsonArray()
        appDownloadsIds.forEach { appDownloadArray.add(it) }

        val messageJson = JsonObject()
        messageJson.addProperty("type", message.getMessageType())
        // attachmentType is added only when there is also a non-empty attachment URL; an empty
        // type is left out.
        if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
            messageJson.addProperty("attachmentUrl", message.getAttachmentUrl())
            if (!TextUtils.isEmpty(attachmentType)) {
                messageJson.addProperty("attachmentType", attachmentType)
            }
        }
        // Empty or null message text is omitted, so an attachment-only message carries just type
        // and attachmentUrl.
        if (!TextUtils.isEmpty(message.getMessage())) {
            messageJson.addProperty("message", message.getMessage())
        }

        jsonObject.addProperty("conversationType", AppConstants.ConversationType.BROADCAST.getValue())
        jsonObject.add("participantList", selectedIds)
        jsonObject.add("unSelectedIds", unselectedIds)
        jsonObject.add("batchIds", batchArray)
        jsonObject.add("courseIds", courseArray)
        // userIds are sent under the key "userTypes".
        jsonObject.add("userTypes", userArray)
        jsonObject.add("appDownloads", appDownloadArray)
        // The flag is sent as 1 or 0 rather than a JSON boolean.
        jsonObject.addProperty("isAllSelected", if (isAllSelected) 1 else 0)
        jsonObject.add("messageDetails", messageJson)
        // Logs the full body at debug level, message text included.
        Log.d("CHECK ON", "getBroadcastJson: $jsonObject")
        return jsonObject
    }
}
