/*
 * Callbacks a presenter uses to show a month's attendance, confirm submitted feedback and request
 * a reload.
 */
package attendance

import app.ui.base.ToastView
import co.valmera.app.data.model.attendance.StudentAttendanceModel

interface AttendanceView : ToastView {
    fun showAttendance(attendance: StudentAttendanceModel.AttendanceData?, showNext: Boolean)
    fun onFeedbackSubmitted()
    fun loadData()
}
