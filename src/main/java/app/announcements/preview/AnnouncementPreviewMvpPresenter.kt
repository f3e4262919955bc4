/*
 * Declares what the announcement preview screen needs from its presenter: attribution and
 * attachment name formatting, blurred thumbnail URLs, per-attachment video counters, an ownership
 * check, and editing or deleting an announcement.
 */
package app.announcements.preview

import app.ui.base.MvpPresenter
import co.valmera.app.data.model.notices.history.Attachment

interface AnnouncementPreviewMvpPresenter<V : AnnouncementPreviewView> : MvpPresenter<V> {
    fun formatAttribution(date: String?, attribution: String?): String
    /**
     * courseId may be null; the implementation only stores it in the error data.
     */
    fun editOnlineCourseAnnouncement(courseId: Int?, announcementId: Int, description: String?, attachments: java.util.ArrayList<Attachment>?)
    fun isOwnAnnouncement(announcementId: Int): Boolean
    fun deleteAnnouncement(announcementId: Int)
    fun getThumbnailUrl(fileUrl: String): String
    fun getVideoProgress(attachmentName: String): Int
    fun incrementVideoProgress(attachmentName: String)
    fun getExtension(attachment: String): String
    fun getFileName(attachment: String): String
    fun getDescription(): String
}
