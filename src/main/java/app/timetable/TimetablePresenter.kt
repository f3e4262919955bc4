/*
 * Declares the presenter calls the timetable list depends on: date checks on formatted date
 * strings, time formatting, offline state, and an ongoing check.
 */
package app.timetable

import app.ui.base.BottomSheetPresenter
import java.util.HashSet

interface TimetablePresenter<V: TimetableView> : BottomSheetPresenter<V> {

    fun isAvailable() : Boolean

    fun onEventSelected(orgId: Int)

    fun updateBatchIds(startDate : String?, endDate : String?,
                       accessBatchIds : HashSet<Int>, orgId: Int,
                       isPrevious: Boolean)

    fun isDateBefore(dateStr: String?, dateFormat: String): Boolean

    fun formatTime(timeStr : String?): String?

    fun isDateToday(dateStr: String?, dateFormat: String): Boolean

    fun isOffline(): Boolean

    /**
     * Takes either the same-day times alone with isSameDay true, or times plus a start and end
     * date range.
     */
    fun isEventOngoing(date: String?, startTime: String?, endTime: String?, startDate: String?
                       , endDate: String?, dateFormat: String,
                       isSameDay: Boolean): Boolean
}
