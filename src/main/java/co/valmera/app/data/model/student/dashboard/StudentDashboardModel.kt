/*
 * Declares an empty class that carries no fields, methods or data.
 */
package co.valmera.app.data.model.student.dashboard

class StudentDashboardModel
