package co.valmera.app.data.model.attendance

/**
 * Declares an attendance type that holds no fields or methods.
 */
class GetAttendanceModel
