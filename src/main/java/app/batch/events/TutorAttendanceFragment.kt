/*
 * Shows a batch's class events for one chosen day, lets the tutor switch days, search and filter
 * them, and opens AttendanceActivity to mark attendance. The presenter holds the data (event list,
 * selected day, paging and in-progress flags) and calls back into this fragment through
 * showClassEvents, showStudentCounts and the progress methods. onAttach takes the host listener
 * and co-owner settings, onCreateView injects and attaches the presenter, and initViews selects
 * today and builds the lists, search, filter sheet and bus subscription. Results for request code
 * 66 and flags raised by RxBus events both lead to the list being fetched again.
 */
package app.batch.events

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadblock.DatePickerDialogFragment
import app.roadblock.ImageMessageDialog
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.base.Selectable
import co.valmera.app.ui.common.utils.adapter.VerticalDateListAdapter
import co.valmera.app.ui.common.videostore.editCourse.SelectSingleItemAdapterNew
import co.valmera.app.ui.custom.ScrollCenterLayoutManager
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import decoration.SpacingItemDecoration
import events.BatchCodeChangedEvent
import events.BatchRefreshEvent
import kotlinx.android.synthetic.main.fragment_tutor_attendance.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements ClassEventsView so that presenter callbacks land here, and it also acts as the
 * listener for ClassEventAdapter rows.
 */
class TutorAttendanceFragment :
    BasePermissionFragment(),
    ClassEventsView {

    /**
     * Created by setupFilterSheet, which runs at the start of initViews. The ll_filter click
     * handler needs it to exist already.
     */
    private lateinit var filterBottomSheetDialog: BottomSheetDialog
    /**
     * Rebuilt on each setupDateList call. It stays null when the batch details or their
     * createdDate are missing.
     */
    private var dateListAdapter: VerticalDateListAdapter? = null

    private var eventsAdapter: ClassEventAdapter? = null

    /**
     * Injected in registerPresenter from onCreateView. refreshEvents checks isInitialized because
     * it may be called before that.
     */
    @Inject
    lateinit var presenter: ClassEventsContract<ClassEventsView>

    /**
     * Read from the fragment arguments in onAttach and can be replaced later through
     * updateCoownerSettings.
     */
    private var coownerSettings: BatchCoownerSettings? = null

    private var listener: AttendanceListener? = null

    /**
     * Set from the event count in showClassEvents. Before the first load it is false, so
     * attendance taps fall through to the student checks.
     */
    private var hasEvents = false

    /**
     * Holds the app-wide RxBus subscription, which onDestroy disposes.
     */
    private var eventSubscription: Disposable? = null
    /**
     * Raised by bus events and consumed in onResume, so reloads wait until the fragment is visible
     * again.
     */
    private var shouldRefresh = false
    private var shouldRefreshDates = false
    private var disposables: CompositeDisposable? = null
    /**
     * Receives every search text change and feeds the debounced pipeline built in setupSearch.
     */
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Passed as includeVendor on every fetch. It starts as "", so TextUtils.isEmpty treats it as
     * no search.
     */
    private var searchQuery: String? = ""
    /**
     * When false, onError drops presenter error messages.
     */
    private var showErrors = false
    private val dayNameFormat = SimpleDateFormat("EEE", Locale.getDefault())
    /**
     * Produces the same yyyy-MM-dd form that onSelectStartDateClicked later parses from the
     * selected day.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Starts true, so before the first load a tap with no events shows the "added students after
     * this class" toast and not the add-students dialog.
     */
    private var hasStudents = true

    companion object Factory {

        /**
         * The argument key used here must match the one onAttach reads back.
         */
        fun newInstance(coownerSettings: BatchCoownerSettings): TutorAttendanceFragment {
            val args = Bundle().apply {
                putParcelable("param_coowner_settings", coownerSettings)
            }
            return TutorAttendanceFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * True when the presenter says the batch owner id belongs to the current batch (with -1 used
     * when details are missing), or when the co-owner attendance permission equals YES. Null
     * settings with a non-matching owner give false.
     */
    private fun canTakeAttendance(): Boolean {
        return presenter.isCurrentBatch(listener?.batchDetails?.ownerId ?: -1) ||
                coownerSettings?.attendancePermission == AppConstants.YesNo.YES.value
    }

    /**
     * Called by an event row. It does nothing until the host reports the batch as loaded, then
     * checks permission, then whether the day has events, whether the batch has students, and
     * finally falls back to the add-students dialog.
     */
    override fun openAttendance(adapterPosition: Int, isOneTimeClass: Int) {
        if (listener?.isBatchLoaded() == true) {
            if (canTakeAttendance()) {
                if (hasEvents) {
                    // adapterPosition indexes the presenter's event list, which is the same list
                    // that showClassEvents hands to the adapter.
                    val timing: Timing = presenter.getClassEvents()!![adapterPosition]
                    val intent = Intent(context, AttendanceActivity::class.java).apply {
                        putExtra("PARAM_EVENT", timing)
                        putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                        putExtra("param_batch_details", listener?.batchDetails)
                        putExtra("param_coowner_settings", coownerSettings)
                        putExtra("PARAM_CAN_TAKE_ATTENDANCE", true)
                        putExtra("PARAM_IS_ONE_TIME_CLASS", isOneTimeClass)
                    }
                    // Request code 66 is matched in onActivityResult to reload after attendance is
                    // saved.
                    startActivityForResult(intent, 66)
                } else if (hasStudents) {
                    showToastMessage(getString(R.string.you_added_students_after_this_class))
                } else {
                    showAddStudentsDialog()
                }
            } else {
                Toast.makeText(context, R.string.you_dont_have_attendance_permission, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun subscribeToBus() {
        eventSubscription = CompositeDisposable()
        // The bus handler only records flags, and onResume acts on them later.
        eventSubscription = (requireActivity().applicationContext as ValmeraApplication).getRxBus().toObservable().subscribe { o ->
            if (o is BatchRefreshEvent) {
                shouldRefresh = true
            }
            if (o is BatchCodeChangedEvent) {
                shouldRefreshDates = true
            }
        }
    }

    /**
     * Public reload that resets both the attendance toggle and the class list. The isInitialized
     * guard makes calls made before onCreateView do nothing.
     */
    fun refreshEvents() {
        if (::presenter.isInitialized) {
            presenter.fetchClassEvents(
                listener?.batchDetails?.batchId ?: -1,
                true,
                reloadClasses = true,
                includeVendor = searchQuery
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 66 reloads, so a cancelled AttendanceActivity leaves the
        // list as it is.
        if (requestCode == 66) {
            if (resultCode == Activity.RESULT_OK) {
                // The positional true after the named argument fills the third parameter,
                // reloadClasses, as in the other fetch calls.
                presenter.fetchClassEvents(listener?.batchDetails?.batchId ?: -1, reloadAttendanceToggle = false, true, includeVendor = searchQuery)
            }
        }
    }

    fun setShowErrors(x: Boolean) {
        showErrors = x
    }

    fun updateCoownerSettings(coownerSettings: BatchCoownerSettings) {
        this.coownerSettings = coownerSettings
    }

    interface AttendanceListener {
        fun isBatchLoaded(): Boolean
        val batchDetails: BatchList?
        fun onAddStudentsRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement both StudentsFragment.OnFragmentInteractionListener and
        // AttendanceListener. The first is checked here, and a host missing the second fails at
        // the cast.
        if (context is StudentsFragment.OnFragmentInteractionListener) {
            this.listener = context as AttendanceListener?
            arguments?.let {
                coownerSettings = it.getParcelable("param_coowner_settings")
            }
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation so that the presenter is attached by the time initViews uses it.
        registerPresenter()
        return inflater.inflate(R.layout.fragment_tutor_attendance, container, false)
    }

    /**
     * Detaches the presenter and clears the listener and the bus subscription so that nothing
     * calls back into a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter.detachView()
        }
        listener = null
        if (eventSubscription != null && !eventSubscription!!.isDisposed) {
            eventSubscription!!.dispose()
        }
    }

    override fun onError(message: String) {
        // Errors reach the base handler only after setShowErrors(true).
        if (showErrors) super.onError(message)
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            // Each flag is cleared before acting, so one bus event causes one reload.
            shouldRefresh = false
            presenter.fetchClassEvents(listener?.batchDetails?.batchId ?: -1, reloadAttendanceToggle = false, true, includeVendor = searchQuery)
        }
        if (shouldRefreshDates) {
            shouldRefreshDates = false
            // A batch code change rebuilds the whole date strip from the batch details.
            setupDateList()
        }
    }

    private fun setupSearch() {
        val searchPlate: View = search_view.findViewById(androidx.appcompat.R.id.search_plate)
        // Recolours the SearchView's internal search_plate background.
        searchPlate.setBackgroundColor(resources.getColor(R.color.white))
        layout_search.setOnClickListener {
            if (search_view.isIconified) {
                tv_search.visibility = View.GONE
                search_view.isIconified = false
            }
        }

        searchSubject = PublishSubject.create()
        disposables = CompositeDisposable()
        // The 750 ms debounce collapses fast typing into one query. Typing "ab" then "abc" within
        // that window fetches once with "abc", and the trimmed value replaces searchQuery.
        disposables!!.add(
            searchSubject!!
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s: String? ->
                    searchQuery = s?.trim()
                    presenter.fetchClassEvents(listener?.batchDetails?.batchId ?: -1, reloadAttendanceToggle = false, true, includeVendor = searchQuery)
                }, { e: Throwable -> e.printStackTrace() })
        )

        // Shows the hint label again; returning false keeps SearchView's default close behaviour.
        search_view.setOnCloseListener {
            tv_search.visibility = View.VISIBLE
            false
        }
        search_view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Submitting does nothing extra, because queries are already driven by text
                // changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke goes to the subject; the debounce decides when to fetch.
                searchSubject?.onNext(newText)
                return true
            }
        })
    }

    fun showAddStudentsDialog() {
        // The owner, or a co-owner whose studentManagementPermission is YES, gets the dialog;
        // anyone else only sees a toast.
        if (presenter.isCurrentBatch(listener?.batchDetails?.ownerId ?: -1) ||
            (coownerSettings != null && coownerSettings!!.studentManagementPermission == AppConstants.YesNo.YES.value)
        ) {
            ImageMessageDialog(
                requireContext(),
                4,
                R.drawable.ic_delete_dialog,
                getString(R.string.no_students_added),
                getString(R.string.there_are_no_students_in_batch_please_add),
                getString(R.string.add_students),
                object : ImageMessageDialog.ButtonListener {
                    override fun onConfirm(type: Int) {
                        // Confirming hands the add-students flow to the host activity.
                        listener?.onAddStudentsRequested()
                    }

                    override fun onCancel(type: Int) {}
                },
                true,
                getString(R.string.cancel_caps),
            ).show()
        } else {
            showToastMessage(getString(R.string.you_dont_have_permission_to_add_students_ask_owner))
        }
    }

    /**
     * Called when the day has no events to show, so it always switches to the empty view. The
     * mark-attendance button shows only when isFiltered is false and no search is active. A null
     * isFiltered takes the else branch and hides it.
     */
    override fun showStudentCounts(eventCount: Int?, studentCount: Int?, isFiltered: Boolean?) {
        empty_view.visibility = View.VISIBLE
        rv_events.visibility = View.GONE
        if (isFiltered == false) {
            if (!TextUtils.isEmpty(searchQuery)) {
                empty_button.visibility = View.GONE
                courses_empty_title_text.text = getString(R.string.no_class_found)
            } else {
                courses_empty_title_text.text = getString(R.string.all_empty_here)
                empty_button.visibility = View.VISIBLE
            }
        } else {
            courses_empty_title_text.text = getString(R.string.all_empty_here)
            empty_button.visibility = View.GONE
        }
        dateListAdapter?.notifyDataSetChanged()
    }

    /**
     * Clears the presenter's in-progress flag so that scroll paging can fire again. Null counts
     * become -1, which makes hasEvents or hasStudents false.
     */
    override fun showClassEvents(isRefresh: Boolean, eventCount: Int?, studentCount: Int?) {
        presenter.setInProgress(false)
        empty_view.visibility = View.GONE
        rv_events.visibility = View.VISIBLE
        eventsAdapter?.updateEvents(presenter.getClassEvents()!!, isRefresh)
        hasEvents = (eventCount ?: -1) > 0
        hasStudents = (studentCount ?: -1) > 0
        // Final visibility follows the adapter's item count and overrides the two lines above.
        // With zero items the empty view shows.
        empty_view.visibility =
            if ((eventsAdapter?.getItemCount() ?: 0) > 0) View.GONE else View.VISIBLE
        rv_events.visibility =
            if ((eventsAdapter?.getItemCount() ?: 0) > 0) View.VISIBLE else View.GONE
        dateListAdapter?.notifyDataSetChanged()
        // Pushes the presenter's selected-dates set into the date strip.
        dateListAdapter?.setDates(presenter.getSelectedDates())
        // Same empty-text rule as showStudentCounts: a search in progress hides the
        // mark-attendance button and reads "no class found".
        if (!TextUtils.isEmpty(searchQuery)) {
            empty_button.visibility = View.GONE
            courses_empty_title_text.text = getString(R.string.no_class_found)
        } else {
            courses_empty_title_text.text = getString(R.string.all_empty_here)
            empty_button.visibility = View.VISIBLE
        }
    }

    override fun showProgress() {
        swipe_refresh_layout?.isRefreshing = true
    }

    override fun hideProgress() {
        swipe_refresh_layout?.isRefreshing = false
    }

    /**
     * Opens a date picker preset to the selected day. The latest allowed date is now plus 1 s. The
     * earliest is the batch creation time, or now if the creation time lies in the future.
     */
    fun onSelectStartDateClicked() {
        val picker = DatePickerDialogFragment()
        val selectedDate = presenter.getSelectedDay()?.date
        presenter.parseDate(selectedDate, "yyyy-MM-dd")?.let {
            picker.setDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
        }
        picker.setMaxDate(Calendar.getInstance().timeInMillis + 1000)
        val createdDate = listener?.batchDetails?.createdDate
        presenter.parseDate(createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let {
            // With a creation date of tomorrow, the minimum becomes the current time, so min never
            // exceeds max.
            if (it.timeInMillis < Calendar.getInstance().timeInMillis) {
                picker.setMinDate(it.timeInMillis)
            } else {
                picker.setMinDate(Calendar.getInstance().timeInMillis)
            }
        }
        picker.setOnDateSetListener { year, month, day ->
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
            // Builds the same day model shape that initViews uses for today, with false as the
            // last flag.
            val selectedDay = VerticalDayModelSelected(
                dayNameFormat.format(calendar.time),
                calendar.get(Calendar.DAY_OF_MONTH),
                dateFormat.format(calendar.time),
                false
            )
            presenter.setSelectedDay(selectedDay)
            // setupDateList rebuilds the strip around the new selection and returns its index, or
            // null if it is not found.
            val index = setupDateList()
            index?.let {
                rv_date_select.smoothScrollToPosition(it)
            }
            // A picked date reloads both the attendance toggle and the class list.
            presenter.fetchClassEvents(
                listener?.batchDetails?.batchId ?: -1,
                reloadAttendanceToggle = true,
                reloadClasses = true,
                includeVendor = searchQuery
            )
        }
        picker.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    /**
     * Sets the header text, rebuilds the adapter from the attendance days since batch creation,
     * marks the presenter's selected day and returns its index. It returns null when there is no
     * createdDate.
     */
    private fun setupDateList(): Int? {
        tv_date_text.text = presenter.formatDate(presenter.getSelectedDay()?.date ?: "")
        dateListAdapter = listener?.batchDetails?.createdDate?.let {
            VerticalDateListAdapter(
                activity,
                presenter.getAttendanceDays(
                    DateUtils2.stringToDate(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                )
            )
        }
        // The presenter finds the selected day in the days list; a null index leaves no row
        // highlighted.
        val index = dateListAdapter?.days?.let { presenter.findSelectedDayIndex(it) }
        index?.let { dateListAdapter?.setSelectedPosition(it) }
        dateListAdapter?.setOnItemClickListener(object : VerticalDateListAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // Tapping a day selects it, centres it in the strip, updates the header and
                // refetches with the current search.
                val model = dateListAdapter?.days?.get(position)
                model?.let { presenter.setSelectedDay(it) }
                rv_date_select.smoothScrollToPosition(position)
                tv_date_text.text = model?.date?.let { presenter.formatDate(it) }
                presenter.fetchClassEvents(listener?.batchDetails?.batchId ?: -1, reloadAttendanceToggle = false, true, includeVendor = searchQuery)
            }
        })
        // Setting a null adapter clears the strip when batch details are missing.
        rv_date_select.adapter = dateListAdapter
        return index
    }

    private fun registerPresenter() {
        // Injects the presenter before attachView, which makes this fragment its view.
        buildInjector().inject(this)
        presenter.attachView(this)
    }

    override fun initViews(view: View) {
        setupFilterSheet()
        //events
        val calendar = Calendar.getInstance()
        // Today is the default selected day before the date strip is built.
        val selectedDay = VerticalDayModelSelected(dayNameFormat.format(calendar.time), calendar.get(Calendar.DAY_OF_MONTH), dateFormat.format(calendar.time), false)
        presenter.setSelectedDay(selectedDay)
        rv_events.layoutManager = LinearLayoutManager(context)
        // The attendance permission is computed once, here, when the adapter is created.
        eventsAdapter = ClassEventAdapter(requireContext(), presenter.getClassEvents(), canTakeAttendance())
        eventsAdapter?.listener = this
        rv_events.adapter = eventsAdapter
        rv_events.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Infinite paging: with 20 items and item 19 visible, 19 + 1 == 20 triggers a
                // next-page fetch with reloadClasses false, but only when no fetch is running and
                // the presenter reports more.
                val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val adapter = rv_events.adapter
                if (adapter != null && lastPosition + 1 == adapter.itemCount &&
                    !presenter.isInProgress() && presenter.isHasMore()
                ) {
                    presenter.fetchClassEvents(
                        listener?.batchDetails?.batchId ?: -1,
                        reloadAttendanceToggle = false,
                        reloadClasses = false,
                        includeVendor = searchQuery
                    )
                }
            }
        })
        //dates
        rv_date_select.setHasFixedSize(true)
        // Horizontal strip laid out by ScrollCenterLayoutManager, with 16 dp spacing between day
        // items.
        rv_date_select.layoutManager = ScrollCenterLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rv_date_select.addItemDecoration(SpacingItemDecoration(ViewUtils.dpToPx(16f), 0))
        // Scrolls without animation to today so the first frame already shows it.
        val indexOfToday = setupDateList()
        indexOfToday?.let {
            rv_date_select.scrollToPosition(it)
        }
        ll_date.setOnClickListener { onSelectStartDateClicked() }
        ll_filter.setOnClickListener {
            filterBottomSheetDialog.show()
        }
        swipe_refresh_layout.setOnRefreshListener {
            presenter.fetchClassEvents(listener?.batchDetails?.batchId ?: -1, reloadAttendanceToggle = false, true, includeVendor = searchQuery)
        }
        setupSearch()
        courses_empty_imageView.setImageResource(R.drawable.ic_attendance)
        courses_empty_title_text.text = getString(R.string.all_empty_here)
        courses__empty_subtitle_text.text = getString(R.string.looks_like_you_dont_have_classes)
        empty_button.text = getString(R.string.mark_attendance)
        empty_button.visibility = View.VISIBLE
        // Opens attendance for the day with no particular event (PARAM_NO_EVENT_ATTENDANCE). It is
        // gated by the same loaded, permission, event and student checks as openAttendance.
        empty_button.setOnClickListener {
            if (listener?.isBatchLoaded() == true) {
                if (canTakeAttendance()) {
                    if (hasEvents) {
                        val intent = Intent(context, AttendanceActivity::class.java).apply {
                            putExtra("PARAM_NO_EVENT_ATTENDANCE", true)
                            putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                            putExtra("param_batch_details", listener?.batchDetails)
                            putExtra("param_coowner_settings", coownerSettings)
                            putExtra("PARAM_CAN_TAKE_ATTENDANCE", canTakeAttendance())
                        }
                        startActivityForResult(intent, 66)
                    } else if (hasStudents) {
                        showToastMessage(getString(R.string.you_added_students_after_this_class))
                    } else {
                        showAddStudentsDialog()
                    }
                } else {
                    Toast.makeText(context, getString(R.string.you_dont_have_attendance_permission), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Subscribes to the bus after the views exist, because onResume reacts to the flags the
        // bus sets.
        subscribeToBus()
        layout_search_container.setOnClickListener {
            if (search_view.isIconified) {
                tv_search.visibility = View.GONE
                search_view.isIconified = false
            }
        }
        // Tapping the search bar expands a collapsed SearchView and hides the tv_search label, the
        // same as tapping its container.
        layout_search.setOnClickListener {
            if (search_view.isIconified) {
                tv_search.visibility = View.GONE
                search_view.isIconified = false
            }
        }
        search_view.setOnSearchClickListener { tv_search.visibility = View.GONE }
        // When focus leaves an empty query, the view collapses and the hint label returns. A
        // non-empty query stays expanded.
        search_view.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (search_view.query.toString().isEmpty()) {
                    search_view.onActionViewCollapsed()
                    tv_search.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds the filter bottom sheet with two choices: id 1 (my classes) and id 0 (all classes).
     */
    private fun setupFilterSheet() {
        filterBottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomView = layoutInflater.inflate(R.layout.layout_attendance_filter_bottom_sheet, null)
        val rvCategories = bottomView.findViewById<RecyclerView>(R.id.rv_categories)
        val closeIcon = bottomView.findViewById<ImageView>(R.id.close)
        bottomView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.filter)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val filterList = arrayListOf<Selectable>()
        filterList.apply {
            add(NameId(getString(R.string.my_classes_caps), 1))
            add(NameId(getString(R.string.all_classes_caps), 0))
        }

        // The selected id arrives as a string. It is handed to presenter.setSearchQuery, and the
        // list is refetched with the current text search.
        val attendanceAdapter = SelectSingleItemAdapterNew(context, filterList, false) { selectedId ->
            filterBottomSheetDialog.dismiss()
            presenter.setSearchQuery(selectedId)
            // The label is found by comparing itemId as a string, so "1" maps to the my-classes
            // name. An unmatched id gives an empty label.
            tv_filter.text = filterList.find { it.itemId.toString() == selectedId }?.itemName ?: ""
            presenter.fetchClassEvents(listener?.batchDetails?.batchId ?: -1, reloadAttendanceToggle = false, true, includeVendor = searchQuery)
        }

        rvCategories.layoutManager = linearLayoutManager
        rvCategories.adapter = attendanceAdapter

        closeIcon.setOnClickListener {
            filterBottomSheetDialog.dismiss()
        }

        filterBottomSheetDialog.setContentView(bottomView)
    }
}
