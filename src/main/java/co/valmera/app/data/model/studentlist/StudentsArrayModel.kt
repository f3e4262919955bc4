/*
 * Declares an empty class; it has no properties or any methods.
 */
package co.valmera.app.data.model.studentlist

class StudentsArrayModel
