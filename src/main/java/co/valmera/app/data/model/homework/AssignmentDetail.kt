package co.valmera.app.data.model.homework

/**
 * The tutor's view of one homework: what the assignment detail screen shows.
 */
class AssignmentDetail
