package co.valmera.app.data.model.videostore.course

/**
 * A course as the course lists show it.
 */
class CourseBaseModel
