/*
 * Presenter contract for a student's homework submission: load the homework, upload single files,
 * submit or resubmit attachments with deletions, and read a pending count.
 */
package app.homework.submission

import app.ui.base.MvpPresenter
import co.valmera.app.data.model.notices.history.Attachment

interface StudentHomeworkMvpPresenter<V : StudentHomeworkView> : MvpPresenter<V> {

    fun fetchHomeworkDetail(homeworkId: Int)

    fun uploadFile(attachment: Attachment)

    fun uploadAttachments(homeworkId: Int, attachmentList: ArrayList<Attachment>?)

    fun updateAttachments(homeworkId: Int, attachmentList: ArrayList<Attachment>?, deleteAttachmentList: ArrayList<Attachment>?)

    fun getTotalAttachmentCount(): Int
}
