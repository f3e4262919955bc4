/*
 * Declares an empty class with no fields or methods to read.
 */
package co.valmera.app.data.model.tutorStudentdetails

class StudentDetailsModel
