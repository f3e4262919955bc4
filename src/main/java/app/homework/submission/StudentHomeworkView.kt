/*
 * Callbacks the homework presenter drives: show the loaded homework, an error state, the save
 * button's enabled state, and each uploaded attachment.
 */
package app.homework.submission

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.notices.history.Attachment

interface StudentHomeworkView : BottomSheetView {

    fun showHomeworkDetail(detail: AssignmentStudentDetail)

    fun showErrorView()

    fun setSaveEnabled(enable: Boolean)

    fun onAttachmentUploaded(attachment: Attachment)

}
