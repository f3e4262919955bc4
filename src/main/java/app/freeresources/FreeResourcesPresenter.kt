/*
 * Runs the requests behind a free-resources folder screen: loading the folder detail, adding or
 * deleting one attachment, and deleting the folder. Each request goes through dataManager on the
 * io scheduler, is observed on the ui scheduler, and its disposable is held in
 * compositeDisposable. Every result handler returns early if the view is detached; otherwise it
 * hides progress and notifies the view. A RetrofitException goes to handleError with a tag, plus a
 * Bundle holding the attachment where there is one. openWebPage maps those same tags back to the
 * matching request using the stored folderId.
 */
package app.freeresources

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2 as DateUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class FreeResourcesPresenter <V : FreeResourcesView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), FreeResourcesPresenterContract<V> {

    fun getLogTag(): String = "ValmeraFreeResources"

    /**
     * openWebPage reads this field for every request it re-issues, rather than the id the first
     * call was given. It keeps its default until setFolderId runs.
     */
    @JvmField
    var folderId: Int = AppConstants.YesNo.NO.value

    fun getFolderId(): Int {
        return folderId
    }

    override fun getFolderDetail(folderId: Int) {
        // Progress is shown here before subscribing; both result handlers hide it again.
        getBaseView().showProgress()
        compositeDisposable.add(
            dataManager.getFolderDetail(dataManager.getBaseUrl(), folderId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onFolderDetailSuccess(it) }) { onFolderDetailError(it) }
        )
    }

    private fun onFolderDetailSuccess(folderDetailModel: FolderDetailModel) {
        // When the view is detached, the early return also skips hideProgress.
        if (!isViewAttached()){
            return
        }
        getBaseView().hideProgress()
        getBaseView().showFolderDetail(folderDetailModel.folderDetail)
    }

    private fun onFolderDetailError(e: Throwable) {
        if (!isViewAttached()){
            return
        }
        getBaseView().hideProgress()
        // Errors that are not a RetrofitException only hide progress and are otherwise dropped.
        if (e is RetrofitException) {
            handleError(e, null, API_FOLDER_DETAIL)
        }
    }

    /**
     * This returns the stored count for that name, which incrementAttachmentCount raises by one
     * per call.
     */
    override fun getAttachmentCount(attachmentName: String): Int {
        return dataManager.getVideoProgress(attachmentName)
    }

    fun getFileName(attachment: String): String {
        // For "docs/a/report.pdf" this gives "report.pdf". With no slash, lastIndexOf gives -1,
        // the start becomes 0, and the whole string is returned.
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun deleteAttachment(folderId: Int, attachment: Attachment?) {
        getBaseView().showProgress()
        compositeDisposable.add(
            dataManager.deleteAttachments(dataManager.getBaseUrl(), buildDeleteAttachmentRequest(folderId, attachment))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onDeleteAttachmentSuccess(it) }) { onDeleteAttachmentError(attachment, it) }
        )
    }

    private fun onDeleteAttachmentSuccess(model: BaseResponseModel) {
        if (!isViewAttached()) {
            return
        }
        getBaseView().hideProgress()
        getBaseView().onAttachmentDeleted()
    }

    private fun onDeleteAttachmentError(attachment: Attachment?, e: Throwable) {
        if (!isViewAttached()) {
            return
        }
        getBaseView().hideProgress()
        // The attachment is stored under PARAM_ATTACHMENT, the same key openWebPage reads to
        // rebuild the delete request.
        val bundle = Bundle().apply {
            putParcelable(PARAM_ATTACHMENT, attachment)
        }
        if (e is RetrofitException) {
            handleError(e, bundle, API_DELETE_ATTACHMENT)
        }
    }

    /**
     * The offset adds 7, the length of "upload/", to the index of that segment. If the URL lacks
     * "upload/", indexOf gives -1 and the offset becomes 6.
     */
    fun getThumbnailUrl(fileUrl: String): String {
        // Inserts the blur transformation right after the "upload/" segment
        return DateUtils.insertString(
            fileUrl,
            "w_300,h_300,e_blur:500/",
            fileUrl.indexOf("upload/") + 7
        )
    }

    override fun incrementAttachmentCount(attachmentName: String) {
        // This is a read-then-write of the stored value, so a name with a stored 2 becomes 3.
        dataManager.setVideoProgress(attachmentName, dataManager.getVideoProgress(attachmentName) + 1)
    }

    /**
     * Unlike the other requests, this one does not call showProgress itself. Its handlers still
     * hide progress through hideProgress6.
     */
    override fun addAttachment(folderId: Int, attachment: Attachment?) {
        compositeDisposable.add(
            dataManager.addAttachments(dataManager.getBaseUrl(), buildAddAttachmentRequest(folderId, attachment))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onAddAttachmentSuccess(it) }
                ) { onAddAttachmentError(attachment, it) }
        )
    }

    private fun onAddAttachmentSuccess(model: BaseResponseModel) {
        if (!isViewAttached()) {
            return
        }
        // The add path hides progress with hideProgress6, not hideProgress.
        getBaseView().hideProgress6()
        getBaseView().onAttachmentAdded()
    }

    private fun onAddAttachmentError(attachment: Attachment?, e: Throwable) {
        if (!isViewAttached()) {
            return
        }
        getBaseView().hideProgress6()
        // This carries the attachment under the key openWebPage reads for API_ADD_ATTACHMENT.
        val bundle = Bundle().apply {
            putParcelable(PARAM_ATTACHMENT, attachment)
        }
        if (e is RetrofitException) {
            handleError(e, bundle, API_ADD_ATTACHMENT)
        }
    }

    override fun deleteFolder(folderId: Int) {
        getBaseView().showProgress()
        compositeDisposable.add(
            dataManager.deleteFolders(dataManager.getBaseUrl(), buildDeleteFolderRequest(folderId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe ({ onDeleteFolderSuccess(it) }
                ) { onDeleteFolderError(it) }
        )
    }

    fun onDeleteFolderSuccess(model: BaseResponseModel) {
        if (!isViewAttached()) {
            return
        }
        getBaseView().hideProgress()
        getBaseView().onFolderDeleted()
    }

    private fun onDeleteFolderError(e: Throwable) {
        if (!isViewAttached()) {
            return
        }
        getBaseView().hideProgress()
        if (e is RetrofitException) {
            handleError(e, null, API_DELETE_FOLDER)
        }
    }

    /**
     * This builds {"folderId": id, "attachments": [{"fileName", "format", "public_id", "url"}]}
     * with exactly one element. If attachment is null, each of the four fields is added as a JSON
     * null.
     */
    fun buildAddAttachmentRequest(folderId: Int, attachment: Attachment?): JsonObject {
        return JsonObject().apply {
            addProperty(PARAM_FOLDER_ID, folderId)
            add(
                PARAM_ATTACHMENTS,
                JsonArray().apply {
                    add(
                        JsonObject().apply {
                            addProperty(PARAM_FILE_NAME, attachment?.fileName)
                            addProperty(PARAM_FORMAT, attachment?.format)
                            addProperty(PARAM_PUBLIC_ID, attachment?.public_id)
                            addProperty(PARAM_URL, attachment?.url)
                        }
                    )
                }
            )
        }
    }

    /**
     * This builds {"folderId": id, "attachmentsIdColl": [attachment id]}. A null attachment puts a
     * single null element in the array.
     */
    fun buildDeleteAttachmentRequest(folderId: Int, attachment: Attachment?): JsonObject {
        return JsonObject().apply {
            addProperty(PARAM_FOLDER_ID, folderId)
            add(
                PARAM_ATTACHMENTS_ID,
                JsonArray().apply {
                    add(attachment?.id)
                }
            )
        }
    }

    /**
     * The folder id is sent only inside a one-element "folderIdColl" array, for example
     * {"folderIdColl": [12]}, with no separate "folderId" key.
     */
    fun buildDeleteFolderRequest(folderId: Int): JsonObject {
        return JsonObject().apply {
            add(PARAM_FOLDER_ID_COLL,
                JsonArray().apply {
                    add(folderId)
                }
            )
        }
    }

    override fun getFileExtension(attachment: String): String {
        // The last dot anywhere in the string is used, so "report.pdf" gives ".pdf" with the dot
        // included. A string with no dot gives "".
        val dotIndex = attachment.lastIndexOf(".")
        return if (dotIndex < 0) "" else attachment.substring(dotIndex)
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        // A null or unrecognised tag matches no branch, so nothing is requested. Each branch uses
        // the folderId field, not an id carried in the bundle.
        when (tag) {
            API_FOLDER_DETAIL -> getFolderDetail(folderId)
            API_DELETE_ATTACHMENT -> {
                // A null bundle or a missing key yields a null attachment, which is passed on as
                // is.
                val attachment = bundle?.getParcelable<Attachment>(PARAM_ATTACHMENT)
                deleteAttachment(folderId, attachment)
            }
            API_ADD_ATTACHMENT -> {
                val attachment = bundle?.getParcelable<Attachment>(PARAM_ATTACHMENT)
                addAttachment(folderId, attachment)
            }
            API_DELETE_FOLDER -> deleteFolder(folderId)
        }
    }

    override fun setFolderId(folderId: Int) {
        this.folderId =  folderId
    }

    /**
     * The first five constants are handler tags and the Bundle key. The rest are JSON field names
     * used in the request bodies.
     */
    companion object {
        const val API_FOLDER_DETAIL = "API_FOLDER_DETAIL"
        const val API_DELETE_ATTACHMENT = "API_DELETE_ATTACHMENT"
        const val API_ADD_ATTACHMENT = "API_ADD_ATTACHMENT"
        const val API_DELETE_FOLDER = "API_DELETE_FOLDER"
        const val PARAM_ATTACHMENT = "PARAM_ATTACHMENT"

        const val PARAM_FOLDER_ID = "folderId"
        const val PARAM_ATTACHMENTS = "attachments"
        const val PARAM_FILE_NAME = "fileName"
        const val PARAM_FORMAT = "format"
        const val PARAM_PUBLIC_ID = "public_id"
        const val PARAM_URL = "url"
        const val PARAM_ATTACHMENTS_ID = "attachmentsIdColl"
        const val PARAM_FOLDER_ID_COLL = "folderIdColl"
    }

}
