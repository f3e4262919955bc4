/*
 * Callbacks the presenter and adapter use to show class events, student counts or errors, and to
 * open attendance.
 */
package app.batch.events

import app.ui.base.BottomSheetView

interface ClassEventsView : BottomSheetView {

    fun showClassEvents(resetPaging: Boolean, studentCount: Int?, studentCountBatch: Int?)

    fun showStudentCounts(studentCount: Int?, studentCountBatch: Int?, isError: Boolean?)

    fun openAttendance(selectedClassesPosition: Int, isOneTimeClass: Int)
}
