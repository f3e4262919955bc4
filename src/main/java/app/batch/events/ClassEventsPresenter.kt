/*
 * Loads class timings for one selected day page by page, and keeps the paging, search,
 * selected-day and marked-date state that the view reads back. fetchClassEvents subscribes on the
 * io scheduler and handles the result on the ui scheduler. It updates selectedDates, classEvents,
 * offset and hasMore before asking the view to show events or just student counts. Failures go to
 * handleError with a bundle, and openWebPage with the FETCH_CLASS_EVENTS tag replays the fetch
 * from that bundle with paging reset.
 */
package app.batch.events

import android.os.Bundle

import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import co.valmera.app.utils.DateUtils2 as DateUtils
import app.deeplink.ErrorLogger
import app.network.api.ApiDelegate

import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class ClassEventsPresenter<V : ClassEventsView> @Inject constructor(
        dataManager: ApiDelegate,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ClassEventsContract<V> {

    /**
     * Holds only the latest page returned, and is replaced on each successful fetch.
     */
    private var classEvents: ArrayList<Timing> = ArrayList()
    private var selectedDates: ArrayList<String> = ArrayList()
    private var selectedDay: VerticalDayModelSelected? = null
    /**
     * Server-side paging position, advanced by pageSize only after a full page.
     */
    private var offset: Int = 0
    private var searchQuery: String = "0"
    private val pageSize = 50
    private var inProgress: Boolean = false
    private var hasMore: Boolean = true

    override fun isHasMore(): Boolean = hasMore

    override fun isInProgress(): Boolean = inProgress

    override fun getClassEvents(): ArrayList<Timing>? {
        return classEvents
    }

    /**
     * Parses the selected day as yyyy-MM-dd, falling back to now if it is missing or unparsable.
     * It passes that date, 7 and the marked dates to ErrorLogger.getAttendanceDaysList.
     */
    override fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        return ErrorLogger.getAttendanceDaysList(parseDate(selectedDay?.date, "yyyy-MM-dd"), 7,
                selectedDates, batchStartDate)
    }

    override fun setSelectedDay(selectedDay: VerticalDayModelSelected) {
        this.selectedDay = selectedDay
    }

    override fun setSearchQuery(s: String) {
        this.searchQuery = s
    }


    override fun setInProgress(inSearching: Boolean) {
        this.inProgress = inSearching
    }

    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    override fun isCurrentBatch(batchID: Int): Boolean {
        return (batchID == dataManager.getCachedCount())
    }

    override fun findSelectedDayIndex(verticalDays: ArrayList<VerticalDayModelSelected>): Int {
        var daySelected = 0
        // return@forEachIndexed only ends the current lambda call, so a later matching date
        // overwrites an earlier one. With no match, index 0 is returned.
        verticalDays.forEachIndexed { index, item ->
            if (item.date == selectedDay?.date) {
                daySelected = index
                return@forEachIndexed
            }
        }
        return daySelected
    }

    override fun parseDate(eventFormattedDate: String?, pattern: String): Calendar {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        // A null or unparsable string is caught and printed, leaving the calendar at the current
        // time.
        try {
            calendar.time = dateFormat.parse(eventFormattedDate)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun formatDate(date: String): String {
        // The pattern is built from a string resource filled with "EEEE" and
        // DateUtils.fullDayFormat, then the yyyy-MM-dd input is converted to it.
        val format = String.format(Locale.getDefault(), ValmeraApplication.context.getString(R.string.comma_separated_full_day_full_date), "EEEE", DateUtils.fullDayFormat)
        return DateUtils.convert(date, "yyyy-MM-dd", format)
    }

    override fun fetchClassEvents(offset: Int, reloadAttendanceToggle: Boolean, reloadClasses: Boolean, includeVendor: String?) {
        mvpView.showProgress()
        setInProgress(true)
        // Resetting before the request makes this.offset 0 for the first page of a reload.
        if (reloadClasses) resetPaging()

        val baseUrl = dataManager.getBaseUrl()
        compositeDisposable.add(dataManager.getBatchTiming(baseUrl, offset, selectedDay?.date, searchQuery, pageSize, this.offset, includeVendor)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe

                    mvpView.hideProgress()
                    setInProgress(false)

                    // A toggle reload replaces the dates; otherwise they are merged without
                    // duplicates, e.g. [a, b] plus [b, c] gives [a, b, c].
                    if (reloadAttendanceToggle) this.selectedDates = response.data?.selectedDates ?: ArrayList()
                    else {
                        this.selectedDates.addAll(response.data?.selectedDates ?: ArrayList())
                        this.selectedDates = ArrayList(this.selectedDates.distinct())
                    }
                    // -1 marks a count missing from the response.
                    val studentCount = response.data?.totalStudentCount ?: -1
                    val studentCountBatch = response.data?.totalStudentInBatch ?: -1

                    if (response.data != null && response.data?.timings != null) {
                        classEvents = response.data?.timings ?: ArrayList()
                        // With pageSize 50, a page of 50 sets hasMore and moves offset from 0 to
                        // 50. A page of 30 ends paging and leaves offset unchanged.
                        if (classEvents.size < pageSize) setHasMore(false)
                        else {
                            setHasMore(true)
                            this.offset += pageSize
                        }

                        mvpView.showClassEvents(reloadClasses, studentCount, studentCountBatch)
                    } else {
                        mvpView.showStudentCounts(studentCount, studentCountBatch, false)
                    }

                }, { throwable ->
                    setInProgress(false)
                    // inProgress is cleared before this check, so it resets even when the view has
                    // detached.
                    if (!isViewAttached) return@subscribe
                    mvpView.showStudentCounts(-1, -1, true)
                    // The bundle keeps the call's arguments so openWebPage can repeat it; the
                    // offset argument is stored under PARAM_BATCH_ID.
                    val bundle = Bundle()
                    bundle.putInt(PARAM_BATCH_ID, offset)
                    bundle.putBoolean(PARAM_RESET_DATES, reloadAttendanceToggle)
                    bundle.putString(PARAM_SEARCH, includeVendor)

                    handleError(throwable as? RetrofitException, bundle, FETCH_CLASS_EVENTS)
                    mvpView.hideProgress()
                }))
    }

    override fun getSelectedDates(): ArrayList<String> {
        return selectedDates
    }

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }

    override fun openWebPage(bundle: Bundle?, tagForAction: String?) {
        when (tagForAction) {
            // Missing bundle values fall back to -1, true and "true", and reloadClasses is always
            // true here, so paging restarts.
            FETCH_CLASS_EVENTS -> fetchClassEvents(bundle?.getInt(PARAM_BATCH_ID) ?: -1, bundle?.getBoolean(PARAM_RESET_DATES)
                    ?: true, true, bundle?.getString(PARAM_SEARCH) ?: true.toString())
        }
    }

    companion object {
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_RESET_DATES = "PARAM_RESET_DATES"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
        private const val FETCH_CLASS_EVENTS = "FETCH_CLASS_EVENTS"
    }
}
