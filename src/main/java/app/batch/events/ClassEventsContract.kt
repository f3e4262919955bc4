/*
 * Declares what the class-events presenter exposes to its view: a paged fetch of class timings for
 * the selected day, the selected day and marked dates, search and progress flags, and date parsing
 * and formatting helpers.
 */
package app.batch.events

import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected

import app.ui.base.BottomSheetPresenter

import java.util.Calendar
import java.util.Date

interface ClassEventsContract<V : ClassEventsView> : BottomSheetPresenter<V> {

    /**
     * reloadAttendanceToggle decides whether marked dates are replaced or merged, and
     * reloadClasses restarts paging from zero.
     */
    fun fetchClassEvents(offset: Int, reloadAttendanceToggle: Boolean, reloadClasses: Boolean, includeVendor: String?)

    fun getSelectedDates(): ArrayList<String>

    fun setSelectedDay(selectedDay: VerticalDayModelSelected)

    fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected>

    fun getSelectedDay(): VerticalDayModelSelected?

    fun getClassEvents(): ArrayList<Timing>?

    fun setSearchQuery(s: String)

    fun isHasMore(): Boolean

    fun isInProgress(): Boolean

    fun setInProgress(inSearching: Boolean)

    fun isCurrentBatch(batchID: Int): Boolean

    fun findSelectedDayIndex(verticalDays: ArrayList<VerticalDayModelSelected>): Int

    fun parseDate(eventFormattedDate: String?, pattern: String): Calendar

    fun formatDate(date: String): String
}
