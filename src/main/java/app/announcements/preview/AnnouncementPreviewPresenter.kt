/*
 * Presenter for the announcement preview: string helpers for attachments and attribution, counters
 * stored through the data manager, and edit and delete requests that share one update endpoint.
 * Edit and delete show progress on the calling thread, run the blocking call on an IO coroutine,
 * then switch to Main for every view update. On a failed response they pack their arguments into a
 * Bundle under the companion keys and pass it to handleError with an API tag. openWebPage
 * dispatches on those same tags and keys to repeat the request.
 */
package app.announcements.preview

import android.os.Bundle
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import app.deeplink.DateFormatter
import app.deeplink.ErrorLogger
import app.network.api.ApiDelegate
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scheduler.SchedulerProvider
import java.io.IOException
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class AnnouncementPreviewPresenter<V : AnnouncementPreviewView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AnnouncementPreviewMvpPresenter<V> {
    // Inserts the blur transformation right after the "upload/" segment of the URL
    override fun getThumbnailUrl(fileUrl: String): String {
        val thumbnailUrl = "w_300,h_300,e_blur:500/"
        // Example: for "a/upload/b.png", indexOf gives 2 and adding the length of "upload/" gives
        // 9, the index of "b".
        var idx = fileUrl.indexOf("upload/")
        idx += 7
        return DateUtils2.insertAt(fileUrl, thumbnailUrl, idx)
    }

    override fun getVideoProgress(attachmentName: String): Int {
        return dataManager.getVideoProgress(attachmentName)
    }

    /**
     * Reads the stored count and writes it back plus one, so a name with no count yet starts from
     * whatever getVideoProgress returns.
     */
    override fun incrementVideoProgress(attachmentName: String) {
        dataManager.setVideoProgress(attachmentName, dataManager.getVideoProgress(attachmentName) + 1)
    }

    override fun getExtension(attachment: String): String {
        // The result keeps the dot, so "clip.mp4" gives ".mp4", and a name without a dot gives "".
        return if (attachment.lastIndexOf(".") < 0) "" else attachment.substring(attachment.lastIndexOf("."))
    }

    override fun formatAttribution(date: String?, attribution: String?): String {
        // Output is the "by" string, then the attribution, then the "at" string, then the date
        // reparsed from the ISO-style pattern below into the dd_MM_yyyy_h_mm_a format.
        return ValmeraApplication.context.getString(R.string.by) + attribution + ValmeraApplication.context.getString(R.string.at) +
                DateFormatter.convertDateFormat(
                    date,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    DateFormatter.dd_MM_yyyy_h_mm_a
                )
    }

    override fun getFileName(attachment: String): String {
        // With no "/" lastIndexOf is -1, so the whole string comes back; "x/y/report.pdf" gives
        // "report.pdf".
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun editOnlineCourseAnnouncement(courseId: Int?, announcementId: Int, description: String?, attachments: ArrayList<Attachment>?) {
        mvpView.showProgress()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // execute() blocks, which is why this runs on Dispatchers.IO; toDelete NO marks
                // the call as an edit.
                val responseApi = dataManager.updateAnnouncementCall(dataManager.getBaseUrl(), buildAnnouncementBody(announcementId, AppConstants.YesNo.NO.value, description, attachments)).execute()
                withContext(Dispatchers.Main) {
                    // Requires exactly 200, so another 2xx code such as 201 still takes the error
                    // path.
                    if (responseApi.isSuccessful && responseApi.code() == 200) mvpView.onEditSuccess(description)
                    else {
                        val exception = RetrofitException.create(responseApi.raw().request.url.toString(), responseApi, null)
                        val data = Bundle()
                        data.putInt(PARAM_ANNOUNCEMENT_ID, announcementId)
                        data.putString(PARAM_DESCRIPTION, description)
                        // courseId is added only when present; on retry a missing key reads back
                        // as 0.
                        courseId?.let { data.putInt(PARAM_COURSE_ID, it) }
                        mvpView.setSelectedTab(R.string.error_editing_announcement)
                        handleError(exception, data, API_EDIT)
                    }
                    mvpView.hideProgress()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mvpView.hideProgress()
                    ErrorLogger.logError(e)
                }
            }
        }
    }

    override fun getDescription(): String {
        return mvpView.getDescription()
    }

    override fun isOwnAnnouncement(announcementId: Int): Boolean {
        // True only when the id equals the value returned by getCachedCount.
        return announcementId == dataManager.getCachedCount()
    }

    override fun deleteAnnouncement(announcementId: Int) {
        mvpView.showProgress()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Same endpoint as edit; toDelete YES with no description or attachments makes the
                // body carry only the two required fields.
                val responseAPI = dataManager.updateAnnouncementCall(dataManager.getBaseUrl(), buildAnnouncementBody(announcementId, AppConstants.YesNo.YES.value, null, null)).execute()
                withContext(Dispatchers.Main) {
                    if (responseAPI.code() == 200) {
                        mvpView.onDeleteSuccess()
                        // Progress is hidden inside each branch rather than after them.
                        mvpView.hideProgress()
                    } else {
                        val exception = RetrofitException.create(responseAPI.raw().request.url.toString(), responseAPI, null)
                        val data = Bundle()
                        data.putInt(PARAM_ANNOUNCEMENT_ID, announcementId)
                        mvpView.hideProgress()
                        mvpView.setSelectedTab(R.string.error_deleting_announcement_try_again)
                        handleError(exception, data, API_DELETE)
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    mvpView.hideProgress()
                    ErrorLogger.logError(e)
                }
            }
        }
    }

    /**
     * Example for a delete: {"toDelete": YES value, "announcementId": id}. Description is added
     * only when non-null and attachments only when the list is non-empty, so absent fields are
     * omitted rather than sent as null.
     */
    private fun buildAnnouncementBody(announcementId: Int, toDelete: Int, description: String?, attachmentList: ArrayList<Attachment>?): JsonObject {
        val gsonObj = JsonObject()
        gsonObj.addProperty("toDelete", toDelete)
        gsonObj.addProperty("announcementId", announcementId)
        if (description != null) gsonObj.addProperty("description", description)
        if (attachmentList != null && attachmentList.isNotEmpty()) {
            val arrAttachment = JsonArray()
            // Each Attachment is serialized by Gson into a JSON object.
            attachmentList.forEach { arrAttachment.add(Gson().toJsonTree(it).getAsJsonObject()) }
            gsonObj.add("attachments", arrAttachment)
        }
        return gsonObj
    }

    /**
     * Repeats the request named by the API tag that the error paths passed to handleError; a null
     * tag or an unknown tag does nothing.
     */
    override fun openWebPage(data: Bundle?, api: String?) {
        val errorApi = api ?: return
        when (errorApi) {
            // A missing id key falls back to 0.
            API_DELETE -> data?.let { deleteAnnouncement(it.getInt(PARAM_ANNOUNCEMENT_ID, 0)) }
            // getInt never returns null, so this let runs whenever data is non-null.
            API_EDIT -> data?.getInt(PARAM_ANNOUNCEMENT_ID)?.let {
                // Attachments are passed as null, so the repeated edit body omits them.
                editOnlineCourseAnnouncement(data.getInt(PARAM_COURSE_ID), it, data.getString(
                    PARAM_DESCRIPTION), null)
            }
        }
    }

    /**
     * The keys and tags link the Bundles built in the error paths to the reads in openWebPage;
     * changing one side breaks retries.
     */
    companion object {
        private const val PARAM_ANNOUNCEMENT_ID = "param_announcement_id"
        private const val PARAM_DESCRIPTION = "param_description"
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val API_DELETE = "Delete_API"
        private const val API_EDIT = "Edit_API"
    }
}
