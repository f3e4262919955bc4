/*
 * Drives a student's homework submission screen. uploadFile uploads one file at a time and returns
 * each attachment with its remote url. uploadAttachments or updateAttachments then send the list
 * built by buildAttachmentRequest; updateAttachments also names the attachments to delete. Each
 * network call shows progress first, runs on the io scheduler and returns to the ui scheduler,
 * where results are dropped if the view is no longer attached. A failed detail load carries a
 * bundle and a tag, so onRetryRequest can repeat the load.
 */
package app.homework.submission

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import scheduler.SchedulerProvider
import io.reactivex.Single
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class StudentHomeworkPresenter<V : StudentHomeworkView> @Inject constructor(dataManager: ApiDelegate,
                                                                             schedulerProvider: SchedulerProvider,
                                                                             compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentHomeworkMvpPresenter<V> {

    /**
     * Per-name counter kept in the video-progress store: reads the stored value for attachmentName
     * and writes it back one higher, e.g. 2 becomes 3.
     */
    override fun incrementAttachmentCount(attachmentName: String) {
        dataManager.setVideoProgress(attachmentName, dataManager.getVideoProgress(attachmentName) + 1)
    }

    /**
     * Returns the last dot and what follows it in the final path segment: "docs/report.v2.pdf"
     * gives ".pdf", while "a.b/notes" gives "" because that dot lies before the last slash.
     */
    override fun getFileExtension(attachment: String): String {
        val name = attachment.substringAfterLast("/")
        val dotIndex = name.lastIndexOf(".")
        var extension = if (dotIndex >= 0) name.substring(dotIndex) else ""
        return extension
    }

    override fun getFileNameFromUrl(attachment: String): String {
        // With no slash, lastIndexOf gives -1 and the whole string is returned; "x/y/photo.jpg"
        // gives "photo.jpg".
        var fileName = attachment.substring(attachment.lastIndexOf("/") + 1)
        return fileName
    }

    /**
     * Sends a first submission with no deletion list. On success, save is disabled; on failure,
     * the error view shows, and a RetrofitException adds its message as a toast.
     */
    override fun uploadAttachments(homeworkId: Int, attachmentList: ArrayList<Attachment>?) {
        view.showProgress()
        compositeDisposable.add(dataManager.addHomeworkAttachment(dataManager.getBaseUrl(), homeworkId, buildAttachmentRequest(attachmentList, null, false))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ t ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideProgress()
                    view.setSaveEnabled(false)
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    view.showErrorView()
                    view.hideProgress()
                    if (throwable is RetrofitException) {
                        view.showToastMessage(throwable.getErrorMessage())
                    }
                }))
    }

    /** Uploads a picked file: asks for a signed address (v2/users/getS3SignedUrl), puts the file there and keeps the file's address as its url. */
    override fun uploadFile(attachment: Attachment) {
        view.showProgress()
        // The signed-url lookup and the upload both run synchronously inside this callable, so
        // both happen on the io scheduler, and any thrown exception reaches the error branch
        // below.
        compositeDisposable.add(Single.fromCallable {
            val response = dataManager.getS3SignedUrlCall(dataManager.getBaseUrl(), JsonObject().apply { addProperty("fileName", attachment.fileName) }).execute()
            // A missing body or data ends the chain with the HTTP status message.
            val data = response.body()?.data ?: throw IOException(response.message())
            // The local file is PUT as the raw request body; use closes the response, and a
            // non-2xx status fails the upload.
            OkHttpClient().newCall(Request.Builder().url(data.signedUrl!!).put(File(attachment.localPath).asRequestBody()).build()).execute().use {
                if (!it.isSuccessful) throw IOException(it.message)
            }
            // The same attachment object is updated and emitted; if the reply has no url, it gets
            // an empty url.
            attachment.apply { url = data.url ?: "" }
        }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ uploaded ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideProgress()
                    view.onAttachmentUploaded(uploaded)
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideProgress()
                    // Any failure, not only HTTP ones, is shown as a toast of its message.
                    view.showToastMessage(throwable.message.orEmpty())
                }))
    }

    override fun fetchHomeworkDetail(homeworkId: Int) {
        view.showProgress()
        // Null for non-premium users; premium users send the last opened tab id with the request.
        var typeId: Int? = null
        if (isPremiumUser()) {
            typeId = dataManager.getLastOpenedTab()
        }
        compositeDisposable.add(dataManager.getStudentHomeworkDetail(dataManager.getBaseUrl(), homeworkId, typeId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ t ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideProgress()
                    // A response without data only hides progress; nothing else is shown.
                    t.data?.let {
                        view.showHomeworkDetail(it)
                    }
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideProgress()
                    // The bundle key and the tag must match the ones onRetryRequest reads, or a
                    // retry will not reload this homework.
                    val bundle = Bundle()
                    bundle.putInt("PARAM_HW_ID", homeworkId)
                    // Other throwables only hide progress.
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_HW_DETAILS")
                    }
                }))
    }

    /**
     * Resubmits with both kept and deleted attachments; unlike uploadAttachments, success
     * re-enables save.
     */
    override fun updateAttachments(homeworkId: Int, attachmentList: ArrayList<Attachment>?, deleteAttachmentList: ArrayList<Attachment>?) {
        view.showProgress()
        compositeDisposable.add(dataManager.resubmitHomework(dataManager.getBaseUrl(), homeworkId, buildAttachmentRequest(attachmentList, deleteAttachmentList, true))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ t ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideProgress()
                    view.setSaveEnabled(true)
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    view.showErrorView()
                    view.hideProgress()
                    if (throwable is RetrofitException) {
                        view.showToastMessage(throwable.getErrorMessage())
                    }
                }))
    }

    override fun getTotalAttachmentCount(): Int {
        // The count comes from the data manager's pending count, not from any list held here.
        return dataManager.getPendingCount()
    }

    override fun getAttachmentCount(attachmentName: String): Int {
        // Reads the counter that incrementAttachmentCount raises.
        return dataManager.getVideoProgress(attachmentName)
    }

    override fun onRetryRequest(bundle: Bundle?, tag: String?) {
        // Only the homework-detail tag is retried; a null bundle or any other tag does nothing.
        when (tag) {
            "API_HW_DETAILS" -> bundle?.let { fetchHomeworkDetail(bundle.getInt("PARAM_HW_ID")) }
        }
    }

    // Deleted attachment ids are only sent when updating an existing submission
    fun buildAttachmentRequest(attachmentList: ArrayList<Attachment>?, deleteAttachmentList: ArrayList<Attachment>?, isUpdate: Boolean): JsonObject {
        // E.g. two uploaded files plus a deletion of id 7, with isUpdate true, give
        // {"attachments":[{"attachment":url,"filename":name},…],"attachmentIdsDel":[7]}; a null
        // attachmentList still sends an empty attachments array.
        var requestObject = JsonObject()
        var attachmentArray = JsonArray()
        attachmentList?.let {
            for (item in it) {
                var attachment = JsonObject()
                attachment.addProperty("attachment", item.url)
                attachment.addProperty("filename", item.fileName)
                attachmentArray.add(attachment)
            }
        }
        requestObject.add("attachments", attachmentArray)

        if (isUpdate) {
            var deleteAttachmentArray = JsonArray()
            deleteAttachmentList?.let {
                for (item in it) {
                    deleteAttachmentArray.add(item.id)
                }
            }
            requestObject.add("attachmentIdsDel", deleteAttachmentArray)
        }

        return requestObject
    }

    override fun getLocalFilePath(fileUrl: String): String? {
        // Both this and getDefaultValue always return null.
        return null
    }

    override fun getDefaultValue(): String? {
        return null
    }

    companion object
}
