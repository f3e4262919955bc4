/*
 * Holds the state for one batch's class timings on a selected day: it loads them page by page,
 * deletes a single class, and publishes each outcome as a loading, success or error Resource
 * through two LiveData streams. Requests are subscribed on the io scheduler and observed on the ui
 * scheduler. There the callbacks move offset and hasMore forward, so the next loadClasses(false)
 * asks for the following page. Every subscription goes into the injected CompositeDisposable.
 * Errors are forwarded to the BaseController, and openWebPage re-runs the request named by the API
 * tag it receives.
 */
package app.di.application

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController

import app.network.api.ApiDelegate as DataManager
import scheduler.SchedulerProvider
import co.valmera.app.utils.DateUtils2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

/**
 * UserSessionView members not overridden below are delegated to base, and init attaches this
 * instance to base as its view.
 */
class ClassTimingViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController,
    application: Application
) : ViewModel(), UserSessionView by base {

    var selectedTiming: Timing? = null
    /**
     * Its date is sent as the day in loadClasses and matched in findSelectedDayIndex; when null, a
     * null date is sent.
     */
    var selectedDay: VerticalDayModelSelected? = null
    /**
     * Count of timings already fetched; it grows by pageSize after each full page and returns to 0
     * in resetPagination.
     */
    var offset = 0
    /**
     * Id sent to deleteBatchClass; it stays -1 until a caller sets it.
     */
    var classId = -1
    /**
     * Id sent to getBatchTiming; it stays -1 until a caller sets it.
     */
    var batchId = -1
    var timeFilter = "0"
    /**
     * Page limit sent with each request; a reply shorter than this ends paging.
     */
    private val pageSize = 50
    private var hasMore = true
    var query: String = ""
    fun hasMore() = hasMore

    private val statusMutableLiveData = MutableLiveData<Resource<Boolean>>()
    val statusLiveData: LiveData<Resource<Boolean>> get() = statusMutableLiveData

    /**
     * The Boolean in the Pair is true when the page should replace the list rather than extend it;
     * the list is null when the reply carried no timings.
     */
    private val timingsMutableLiveData = MutableLiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>()
    val timingsLiveData: LiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>
        get() = timingsMutableLiveData

    init {
        base.attachView(this)
    }

    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * Returns the index of the last day whose date equals selectedDay's date, because the loop
     * never breaks, or 0 when none matches; for dates [A, B, C] with B selected it returns 1.
     */
    fun findSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int {
        var selectedIndex = 0
        days.forEachIndexed { index, day ->
            if (day.date == selectedDay?.date) selectedIndex = index
        }

        return selectedIndex
    }

    /**
     * On any parse failure, including a null date, the stack trace is printed and the calendar
     * keeps the current time.
     */
    fun parseDate(date: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())
            calendar.time = dateFormat.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Converts a yyyy-MM-dd string using an output pattern built by putting EEEE and
     * DateUtils2.FULL_DATE_FORMAT into the comma_separated_full_day_full_date string resource.
     */
    fun formatDate(date: String): String {
        return DateUtils2.convertDateFormat(
            date,
            "yyyy-MM-dd",
            String.format(
                Locale.getDefault(),
                ValmeraApplication.context.getString(R.string.comma_separated_full_day_full_date),
                "EEEE",
                DateUtils2.FULL_DATE_FORMAT
            )
        )
    }

    fun deleteClass() {
        // setValue is used here, so deleteClass has to be called on the main thread.
        statusMutableLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteBatchClass(dataManager.getBaseUrl(), classId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onDeleteSuccess(it)
                    },
                    {
                        onDeleteError(it)
                    }
                )
        )
    }

    /**
     * The response body is ignored; reaching this callback counts as success.
     */
    private fun onDeleteSuccess(response: BaseResponseModel){
        statusMutableLiveData.setValue(Resource.success(true))
    }

    private fun onDeleteError(throwable: Throwable) {
        // Any throwable that is not a RetrofitException becomes null, and that null goes to both
        // the error Resource and handleError.
        val rException = throwable as? RetrofitException
        statusMutableLiveData.setValue(Resource.error(RetrofitError(rException)))
        handleError(rException, null, DELETE_CLASS_API)
    }

    fun loadClasses(loadFirstPage: Boolean) {
        // Resetting here means a first-page load always starts at offset 0, even after earlier
        // pages.
        if (loadFirstPage) resetPagination()
        timingsMutableLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBatchTiming(
                dataManager.getBaseUrl(),
                batchId,
                selectedDay?.date,
                timeFilter,
                pageSize,
                offset,
                query
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onTimingsLoaded(loadFirstPage, it)
                    },
                    {
                        onTimingsError(it)
                    }
                )
        )
    }

    /**
     * Success is posted before offset moves. With offset 0, a reply of 50 timings sets hasMore
     * true and offset 50, and a later reply of 20 sets hasMore false and keeps offset at 50. A
     * null list posts null and leaves paging unchanged.
     */
    private fun onTimingsLoaded(first: Boolean, model: BatchTimingModel){
        model.data?.timings?.also { it ->
            timingsMutableLiveData.setValue(
                Resource.success(Pair(first, it))
            )

            if (it.size < pageSize) hasMore = false
            else {
                hasMore = true
                offset += pageSize
            }
        } ?: run {
            timingsMutableLiveData.setValue(
                Resource.success(Pair(first, null))
            )
        }
    }

    /**
     * Offset is not changed, so a later loadClasses(false) asks for the same page again.
     */
    private fun onTimingsError(throwable: Throwable) {
        val rException = throwable as? RetrofitException
        timingsMutableLiveData.setValue(Resource.error(RetrofitError(rException)))
        handleError(rException, null, GET_CLASS_API)
    }

    /**
     * Retries by tag: a delete runs again with the current classId, and a timing load restarts
     * from the first page instead of the failed one; other tags do nothing.
     */
    override fun openWebPage(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            DELETE_CLASS_API -> {
                deleteClass()
            }
            GET_CLASS_API -> {
                loadClasses(true)
            }
        }
    }

    override fun handleError(throwable: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        base.handleError(throwable, bundle, apiTag)
    }

    companion object {
        const val DELETE_CLASS_API = "DELETE_CLASS_API"
        const val GET_CLASS_API = "GET_CLASS_API"
    }
}
