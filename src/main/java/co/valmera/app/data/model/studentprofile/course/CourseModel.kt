package co.valmera.app.data.model.studentprofile.course

/** A course on a student's profile. */
class CourseModel
