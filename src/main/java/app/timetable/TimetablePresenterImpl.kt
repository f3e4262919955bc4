/*
 * Keeps the paging state of the event list. It runs the event and delete requests on the io
 * scheduler and hands their results to the view on the ui scheduler. Each page response updates
 * offset, hasMore and loading, so the view checks isAvailable and isOffline before asking
 * updateBatchIds for the next page. A failed request passes handleError a Bundle of its arguments
 * and a tag. openWebPage takes that bundle and tag and repeats the same call.
 */
package app.timetable

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import java.util.Calendar
import java.util.HashSet
import javax.inject.Inject

/**
 * Presenter of the timetable: pages through the events of a date (v2/events, with search, the type
 * filters and "my classes"), deletes an event, and the date checks of the event list.
 * In the contract's names: updateBatchIds fetches a page, isAvailable tells whether more pages are left,
 * isOffline whether a page is loading, onEventSelected deletes the event with that id.
 */
class TimetablePresenterImpl<V : TimetableView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TimetablePresenter<V> {

    /**
     * Number of events already received for the current date. It is sent as the offset of the next
     * page, and a refresh resets it to 0.
     */
    private var offset = 0
    private var loading = false
    /**
     * Starts true, turns false once a page comes back shorter than PAGE_SIZE, and a refresh sets
     * it true again.
     */
    private var hasMore = true

    override fun isAvailable(): Boolean = hasMore

    override fun isOffline(): Boolean = loading

    /** Loads a page of the events of [startDate]; a refresh ([isPrevious]) starts from the first page. */
    override fun updateBatchIds(startDate: String?, endDate: String?, accessBatchIds: HashSet<Int>, orgId: Int,
                                isPrevious: Boolean) {
        // A refresh restarts paging; otherwise the request would continue from the old offset, and
        // a finished list would still report no more pages.
        if (isPrevious) {
            offset = 0
            hasMore = true
        }
        loading = true
        view.showProgress()
        // An empty endDate is sent as null, and the filter ids are joined into one string by
        // DateUtils2.join. The subscription goes into the shared compositeDisposable.
        compositeDisposable.add(
            dataManager.getEvents(
                dataManager.getBaseUrl(), startDate, wardId(), PAGE_SIZE, offset,
                if (endDate.isNullOrEmpty()) null else endDate, DateUtils2.join(accessBatchIds), orgId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading = false
                    val events = it.data
                    // A full page means more may follow. For example, 20 events give hasMore true
                    // and offset 20, then 7 events give hasMore false and offset 27. A null list
                    // counts as 0 and ends paging.
                    hasMore = (events?.size ?: 0) >= PAGE_SIZE
                    offset += events?.size ?: 0
                    // The paging state above is updated before this check, so a page that arrives
                    // after the view detached still advances offset and clears loading.
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    view.showTimetable(events, startDate, isPrevious)
                }, {
                    loading = false
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    // Every argument is saved under its PARAM_ key so openWebPage can rebuild the
                    // exact call. endDate is stored under PARAM_SEARCH and orgId under
                    // PARAM_MY_CLASSES.
                    val bundle = Bundle().apply {
                        putString(PARAM_DATE, startDate)
                        putString(PARAM_SEARCH, endDate)
                        putIntegerArrayList(PARAM_FILTERS, ArrayList(accessBatchIds))
                        putInt(PARAM_MY_CLASSES, orgId)
                        putBoolean(PARAM_REFRESH, isPrevious)
                    }
                    handleError(it as? RetrofitException, bundle, API_EVENTS)
                })
        )
    }

    /** Deletes the event with this id. */
    override fun onEventSelected(orgId: Int) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.deleteTutorEvent(dataManager.getBaseUrl(), orgId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    view.onEventDeleted()
                }, {
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    handleError(it as? RetrofitException, Bundle().apply { putInt(PARAM_EVENT_ID, orgId) }, API_DELETE_EVENT)
                })
        )
    }

    /**
     * Repeats a failed request from the bundle and tag built in its error handler. An unknown tag
     * or a null bundle does nothing, and a missing filter list becomes an empty set.
     */
    override fun openWebPage(bundle: Bundle?, deeplink: String?) {
        when (deeplink) {
            API_EVENTS -> bundle?.let {
                updateBatchIds(it.getString(PARAM_DATE), it.getString(PARAM_SEARCH),
                    HashSet(it.getIntegerArrayList(PARAM_FILTERS) ?: arrayListOf()), it.getInt(PARAM_MY_CLASSES),
                    it.getBoolean(PARAM_REFRESH))
            }
            API_DELETE_EVENT -> bundle?.let { onEventSelected(it.getInt(PARAM_EVENT_ID)) }
        }
    }

    /** The date (yyyy-MM-dd) as shown over the date strip. */
    override fun formatTime(timeStr: String?): String? =
        DateUtils2.formatDate(timeStr, DateUtils2.API_FORMAT, DateUtils2.DATE_FORMAT_EEE_MMM_DD_YYYY)

    /**
     * The parsed date and now are both formatted with API_FORMAT, so only the fields that format
     * keeps are compared. An unparseable date gives false.
     */
    override fun isDateToday(dateStr: String?, dateFormat: String): Boolean {
        val date = DateUtils2.parseDate(dateStr, dateFormat) ?: return false
        return DateUtils2.format(date, DateUtils2.API_FORMAT) == DateUtils2.format(Calendar.getInstance().time, DateUtils2.API_FORMAT)
    }

    /**
     * Compares the two formatted strings as text, which matches date order only when API_FORMAT
     * puts larger fields first with fixed widths. An unparseable date gives false.
     */
    override fun isDateBefore(dateStr: String?, dateFormat: String): Boolean {
        val date = DateUtils2.parseDate(dateStr, dateFormat) ?: return false
        return DateUtils2.format(date, DateUtils2.API_FORMAT) < DateUtils2.format(Calendar.getInstance().time, DateUtils2.API_FORMAT)
    }

    /**
     * Whether now is between the event's start and end: on [date] from [startTime] to [endTime] (HH:mm:ss)
     * when [isSameDay], else from [startDate] [startTime] to [endDate] [endTime].
     */
    override fun isEventOngoing(date: String?, startTime: String?, endTime: String?, startDate: String?,
                                endDate: String?, dateFormat: String, isSameDay: Boolean): Boolean {
        val pattern = "$dateFormat HH:mm:ss"
        val start = DateUtils2.parseDate("${if (isSameDay) date else startDate} $startTime", pattern) ?: return false
        val end = DateUtils2.parseDate("${if (isSameDay) date else endDate} $endTime", pattern) ?: return false
        val now = Calendar.getInstance().time
        // Both ends are inclusive: for 09:00:00 to 10:00:00, a now of exactly 10:00:00 still
        // counts as ongoing. If either end fails to parse, the result is false.
        return !now.before(start) && !now.after(end)
    }

    /**
     * A last opened tab of -1 is sent as null; any other value, including 0, is sent as is.
     */
    private fun wardId(): Int? = if (dataManager.getLastOpenedTab() == -1) null else dataManager.getLastOpenedTab()

    companion object {
        // Used both as the page size requested from the server and as the threshold that decides
        // hasMore.
        private const val PAGE_SIZE = 20
        private const val API_EVENTS = "API_EVENTS"
        private const val API_DELETE_EVENT = "API_DELETE_EVENT"
        private const val PARAM_DATE = "PARAM_DATE"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
        private const val PARAM_FILTERS = "PARAM_FILTERS"
        private const val PARAM_MY_CLASSES = "PARAM_MY_CLASSES"
        private const val PARAM_REFRESH = "PARAM_REFRESH"
        private const val PARAM_EVENT_ID = "PARAM_EVENT_ID"
    }
}
