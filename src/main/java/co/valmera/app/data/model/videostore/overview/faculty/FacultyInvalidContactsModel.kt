package co.valmera.app.data.model.videostore.overview.faculty

/** A contact the server refused to add as a faculty (callers only count them). */
class FacultyInvalidContactsModel
