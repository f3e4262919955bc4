/*
 * Callbacks through which the presenter delivers student pages, each with a clear flag, and
 * reports a finished bulk approval.
 */
package homework.students

import app.ui.base.ToastView
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel

interface HomeworkStudentsView : ToastView {

    fun showStudents(clear: Boolean, students: ArrayList<StudentBaseModel>)

    fun showSubmittedStudents(clear: Boolean, model: AssignmentStudentDetailsModel)

    fun onBulkApproveSuccess()

}
