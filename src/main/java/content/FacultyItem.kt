package content

// A faculty (tutor) of the stored courses.
data class FacultyItem(
    val id: Int?,
    val name: String?
)
