/*
 * Declares an empty class that holds no fields or any data.
 */
package co.valmera.app.data.model.studentprofile.Assignment

class AssignmentModel
