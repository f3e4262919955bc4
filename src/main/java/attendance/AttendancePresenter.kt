/*
 * Defines what the attendance screen needs from its presenter. isLoading, setLoading and
 * hasMoreData control paging, and loadAttendance either restarts or fetches the next page.
 * selectedDate holds the month being shown.
 */
package attendance

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.base.StudentBaseModel
import java.util.Calendar

interface AttendancePresenter<V : AttendanceView> : AttendanceMvpPresenter<V> {

    fun hasMoreData(): Boolean

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    fun updateRating(batchId: Int, student: StudentAttendance?)

    fun loadAttendance(forBatch: Int, isInit: Boolean)

    fun formatDate(date: String): String

    var selectedDate: Calendar?

    fun setStudent(base: StudentBaseModel)

    fun isFeedbackEnabled(): Boolean
}
