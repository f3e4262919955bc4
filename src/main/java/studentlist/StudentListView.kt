/*
 * View contract that receives the loaded students and their total count.
 */
package studentlist

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.StudentBaseModel

interface StudentListView : BottomSheetView {

    fun showStudents(studentsList: List<StudentBaseModel>)

    fun showStudentCount(count: Int)
}
