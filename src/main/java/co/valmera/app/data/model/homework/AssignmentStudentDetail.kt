package co.valmera.app.data.model.homework

/**
 * One student's homework: what the student detail screens show.
 */
class AssignmentStudentDetail
