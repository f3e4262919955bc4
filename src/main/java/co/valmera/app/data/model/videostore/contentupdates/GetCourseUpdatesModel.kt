package co.valmera.app.data.model.videostore.contentupdates

/**
 * No fields; whatever comes back is parsed into an empty object.
 */
class GetCourseUpdatesModel
