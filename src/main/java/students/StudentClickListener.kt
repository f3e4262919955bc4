package students

import co.valmera.app.data.model.base.StudentBaseModel

/** Told when a student of a list is tapped. */
interface StudentClickListener {
    /**
     * The student may be null, so implementations must handle a tap with no model.
     */
    fun onStudentClick(student: StudentBaseModel?)
}
