/*
 * Shows a day-by-day timetable: a horizontal strip of days picks the date, and a vertical list
 * shows that date's events, filtered by a debounced search box and a filter sheet. Every reload
 * goes through fetchTimetable, which reads the current search text and combines it with
 * activeFilters and filterMode before handing them to the presenter. The presenter answers through
 * the TimetableView callbacks, such as showTimetable, openTestLink and onEventDeleted. Injection
 * and presenter binding happen in onCreateView, and initViews needs the view to exist. Creating or
 * editing an event uses request code 9132, and a successful result refreshes the selected day.
 */
package app.timetable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BasePermissionFragment
import co.valmera.app.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.ui.common.utils.adapter.VerticalDateListAdapter
import co.valmera.app.ui.custom.ScrollCenterLayoutManager
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.checkbox.MaterialCheckBox
import app.roadblock.ConfirmationDialog
import io.reactivex.disposables.CompositeDisposable
import app.deeplink.DatePickerFactory
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import io.reactivex.schedulers.Schedulers as WorkSchedulers
import io.reactivex.subjects.PublishSubject as SearchSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hosts the timetable screen and acts as its presenter's view. The date strip, the event list, the
 * search box, the filter sheet and the date picker all lead to fetchTimetable with the date stored
 * at the strip's selected position.
 */
class TimetableFragment : BasePermissionFragment(), TimetableView {

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, so onAttach reads
         * TO_PERFORM_API_WORK as its default of false.
         */
        fun newInstance(): TimetableFragment {
            val args = Bundle()
            val fragment = TimetableFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the fragment with the TO_PERFORM_API_WORK flag, which onAttach copies into
         * toPerformApiWork; initViews then uses it to load data even when the fragment is not
         * visible.
         */
        fun newInstance(toPerformApiWork: Boolean): TimetableFragment {
            val bundle = Bundle()
            bundle.putBoolean("TO_PERFORM_API_WORK", toPerformApiWork)
            val fragment = TimetableFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenter: TimetablePresenter<TimetableView>
    private lateinit var timetableAdapter: TimetableAdapter

    private var dateAdapter: VerticalDateListAdapter? = null
    /**
     * Day entries behind the date strip. Index 30 is the position that initViews, setupDateList
     * and loadData all treat as the initial selection.
     */
    private var dayModels: ArrayList<VerticalDayModelSelected>? = null

    private var listener: OnFragmentInteractionListener? = null

    private var helpVideo: HelpVideoData? = null
    private var disposables = CompositeDisposable()
    /**
     * Receives every query change; setupSearch debounces it so a burst of typing causes one fetch.
     */
    private var searchSubject: SearchSubject<String> = SearchSubject.create()
    /**
     * Codes of the ticked filter checkboxes (1 classes, 2 events, 3 tests). It changes only when
     * Apply is pressed in the filter sheet.
     */
    private val activeFilters = HashSet<Int>()
    /**
     * Set to 1 when the rb_my_classes radio is checked at Apply, and 0 otherwise; it is passed
     * unchanged to the presenter.
     */
    private var filterMode = 0

    override fun initViews(view: View) {
        // The second argument and the hard-coded index 30 used below must agree, because get(30)
        // needs at least 31 entries in the list.
        dayModels = ErrorLogger.getVerticalDays(Calendar.getInstance(), 30)
        requireView().findViewById<TextView>(R.id.tv_date).text = presenter.formatTime(dayModels?.get(30)?.date)
        requireView().findViewById<ImageView>(R.id.iv_date)
          .setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_chevron_down_black, requireContext()))
        requireView().findViewById<ImageView>(R.id.iv_filter)
          .setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_filter_outline, requireContext()))

        setupSearch()
        setupDateList()
        setupTimetableList()
        setupHelpVideo()
        setupClickListeners()

        // Loads at once when the factory flag asked for it, or when the fragment is visible and
        // touch is not disabled. loadData then sets touch disabled, so the second condition does
        // not trigger a repeat load.
        if (toPerformApiWork || (isVisible && !isTouchDisabled)) {
            loadData()
        }
    }

    private fun setupDateList() {
        requireView().findViewById<RecyclerView>(R.id.rv_date_select).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_date_select).layoutManager =
                ScrollCenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dateAdapter = VerticalDateListAdapter(activity, dayModels)
        // Preselects entry 30 to match the date label that initViews has just written.
        dateAdapter?.setSelectedPosition(30)
        // A tap updates the label and scrolls to the day, then reloads with refresh = true so the
        // list is replaced, not appended to.
        dateAdapter?.setOnDateSelectedListener { position ->
            requireView().findViewById<TextView>(R.id.tv_date).text = presenter.formatTime(dayModels?.get(position)?.date)
            requireView().findViewById<RecyclerView>(R.id.rv_date_select).smoothScrollToPosition(position)
            fetchTimetable(dayModels?.get(position)?.date, true)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_date_select).adapter = dateAdapter
        // Jumps without animation so the preselected day is on screen at first layout.
        requireView().findViewById<RecyclerView>(R.id.rv_date_select).scrollToPosition(30)
    }

    private fun setupTimetableList() {
        requireView().findViewById<RecyclerView>(R.id.rv_timetable).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_timetable).layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Starts empty; showTimetable supplies the rows through setData.
        timetableAdapter = TimetableAdapter(requireContext(), presenter, ArrayList())
        timetableAdapter.setListener(object : TimetableAdapter.OnEventClickListener {
            override fun onEventClicked(timetableEvent: TimetableEvent) {
                // Events with no deeplink model do nothing on tap.
                timetableEvent.deeplinkModel?.let { DeeplinkRouter.handleDeeplink(requireContext(), it, null) }
            }

            override fun onEventOptionsClicked(timetableEvent: TimetableEvent) {
                val bottomSheet = BottomSheetDialog(requireContext())
                // Inflated with a null parent, so the bottom sheet's setContentView supplies the
                // layout parameters.
                val view = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)
                view.findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
                val iv1 = view.findViewById<TextView>(R.id.tv_option_1)
                val iv2 = view.findViewById<TextView>(R.id.tv_option_2)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                iv1.setText(R.string.label_edit_details)
                iv2.setText(R.string.label_delete_event)
                iv1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
                iv2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_round, 0, 0, 0)
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.VISIBLE
                iv1.setOnClickListener {
                    requestEditEvent(timetableEvent)
                    bottomSheet.dismiss()
                }
                iv2.setOnClickListener {
                    confirmDeleteEvent(timetableEvent)
                    bottomSheet.dismiss()
                }
                tvCancel.setOnClickListener { bottomSheet.dismiss() }
                bottomSheet.setContentView(view)
                bottomSheet.show()
            }

            // Editing is only offered when the presenter reports a selected batch; otherwise the
            // Edit option closes the sheet and does nothing else.
            private fun requestEditEvent(timetableEvent: TimetableEvent) {
                if (presenter.isBatchSelected()) {
                    openEditEvent(timetableEvent)
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_timetable).adapter = timetableAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_timetable).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
                // Requests the next page once the last item is visible
                lastVisibleItem?.let { lastVisible ->
                    recyclerView.adapter?.let { adapter ->
                        if (lastVisible + 1 == adapter.itemCount && !presenter.isOffline() && presenter.isAvailable()) {
                            val position = dateAdapter?.getSelectedPosition()
                            fetchTimetable(position?.let { dayModels?.get(it)?.date }, false)
                        }
                    }
                }
            }
        })
    }

    private fun setupHelpVideo() {
        // With no help video list, the panel keeps its layout visibility and gets no click
        // listener.
        presenter.getHelpVideos()?.let { helpVideos ->
            helpVideos.firstOrNull { it != null && it.type == AppConstants.HelpVideoType.ADD_TIMETABLE_EVENT.value }
                    ?.let { helpVideo = it }
            // The panel shows the video's button text only when a matching video exists and a
            // batch is selected; in every other case it is hidden.
            helpVideo?.let {  it ->
                if (presenter.isBatchSelected()) {
                    requireView().findViewById<View>(R.id.ll_help_videos).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.ll_help_videos).findViewById<TextView>(R.id.tv_help_text).text = it.buttonText
                } else {
                    requireView().findViewById<View>(R.id.ll_help_videos).visibility = View.GONE
                }
            } ?: run {
                requireView().findViewById<View>(R.id.ll_help_videos).visibility = View.GONE
            }
            requireView().findViewById<View>(R.id.ll_help_videos).setOnClickListener {
                // Reads the field when clicked, so it opens whichever video was stored last.
                helpVideo?.let { helpVideo -> DeeplinkRouter.openHelpVideo(requireContext(), helpVideo) }
            }
        }
    }

    private fun confirmDeleteEvent(event: TimetableEvent) {
        val confirmationDialog = ConfirmationDialog.newInstance(
                getString(R.string.cancel),
                getString(R.string.delete),
                getString(R.string.label_delete_event),
                getString(R.string.label_confirmation_delete_event_timetable))
        // On confirm, the dialog closes and the event id goes to presenter.onEventSelected. The
        // list is reloaded in onEventDeleted, not here.
        confirmationDialog.setConfirmListener {
            confirmationDialog.dismiss()
            presenter.onEventSelected(event.id)
        }
        // Shows nothing if the fragment is not attached to an activity.
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, ConfirmationDialog.TAG) }
    }

    override fun loadData() {
        // An empty day list skips both the fetch and the touch-disabled flag.
        dayModels?.takeIf { it.size > 0 }?.let {
            val index = 30
            fetchTimetable(it[index].date, true)
            setTouchDisabled(true)
        }
    }

    override fun showTimetable(timetableList: ArrayList<TimetableEvent>?, date: String?, hasStorageRestrictEvent: Boolean?) {
        timetableAdapter.setData(date, hasStorageRestrictEvent, timetableList)
        // After setData, an adapter with no rows shows the empty-state panel; otherwise the panel
        // is hidden.
        if (timetableAdapter.itemCount < 1) {
            requireView().findViewById<LinearLayout>(R.id.ll_no_timetable_items).visibility = View.VISIBLE
        } else requireView().findViewById<LinearLayout>(R.id.ll_no_timetable_items).visibility = View.GONE
    }

    override fun openTestLink(testLink: TestLinkModel.TestLink?, model: TestBaseModel?) {
        // Routes tests three ways: ProProfs tests open WebTestActivity for a result; a null link,
        // or an isNative of null or YES, opens the native instructions, where a null link sends
        // null extras; any other value opens the CMS web view with the link URL. onActivityResult
        // here only handles 9132, so result 1324 triggers no refresh.
        if (testLink != null && testLink.onlineTestType == AppConstants.OnlineTestType.PRO_PROFS.value) {
            val intent = Intent(activity, WebTestActivity::class.java)
            intent.putExtra("PARAM_TEST", model)
            intent.putExtra("PARAM_URL", testLink.url)
            startActivityForResult(intent, 1324)
        } else if (testLink == null || testLink.isNative() == null || testLink.isNative() == AppConstants.YesNo.YES.value) {
            startActivity(Intent(activity, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", testLink?.testId)
                    .putExtra("PARAM_CMS_ACT", testLink?.cmsAccessToken))
        } else {
            startActivity(Intent(activity, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", testLink.url))
        }
    }

    override fun onEventDeleted() {
        showToastMessage(getString(R.string.label_event_delete_success))
        // Reloads the selected day from scratch so the deleted row disappears.
        fetchTimetable(dateAdapter?.getSelectedPosition()?.let { dayModels?.get(it)?.date }, true)
    }

    override fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.VISIBLE)
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.GONE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener interface fails right away with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) listener = context
        else throw RuntimeException("$context must implement OnFragmentInteractionListener")
        // With no arguments bundle, toPerformApiWork keeps whatever value it already had.
        arguments?.run {
            toPerformApiWork = this.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    private fun injectAndBind() {
        // Must run before presenter is used. initViews calls presenter methods and needs
        // requireView, so it can only work after onCreateView returns.
        buildInjector().inject(this)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_timetable, container, false)
        injectAndBind()
        return view
    }

    private fun openEditEvent(timetableEvent: TimetableEvent) {
        val intent = Intent(activity, CreateEventActivity::class.java)
        intent.putExtra("PARAM_IS_UPDATING", true)
        intent.putExtra("PARAM_EVENT_ID", timetableEvent.id)
        intent.putExtra("PARAM_EVENT_NAME", timetableEvent.name)
        // Sends the date last passed to the adapter by showTimetable, not a date stored on the
        // event.
        intent.putExtra("PARAM_EVENT_DATE", timetableAdapter.date)
        intent.putExtra("PARAM_EVENT_TIME", timetableEvent.startTime)
        intent.putExtra("PARAM_BATCH_NAME", timetableEvent.batchName)
        // Uses the same request code as openCreateEvent, so onActivityResult refreshes after both
        // create and edit.
        startActivityForResult(intent, 9132)
    }

    private fun setupSearch() {
        val searchView = requireView().findViewById<SearchView>(R.id.search_view)
        searchView.findViewById<View>(R.id.search_plate)
                .setBackgroundColor(resources.getColor(R.color.white))
        // Waits for 750 ms with no new query before fetching. The handler ignores the emitted
        // text, because fetchTimetable reads the query from the SearchView itself. Results are
        // observed on the main thread because the fetch touches views.
        disposables.add(searchSubject.debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(WorkSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe({
                    val position = dateAdapter?.getSelectedPosition()
                    fetchTimetable(position?.let { dayModels?.get(it)?.date }, true)
                }, {
                    // A stream error is only printed, and it ends the subscription, so later
                    // typing no longer triggers fetches.
                    it.printStackTrace()
                }))
        searchView.setOnCloseListener {
            requireView().findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
            // Returns false so the SearchView still runs its default close behaviour after the
            // hint label reappears.
            return@setOnCloseListener false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Returning false leaves submit to the SearchView's default handling; the
                // debounced change stream already covers the query.
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                searchSubject.onNext(s)
                return true
            }
        })
    }

    private fun fetchTimetable(date: String?, refresh: Boolean) {
        // The search text is read at call time, so every fetch path applies the current query.
        val searchText = requireView().findViewById<SearchView>(R.id.search_view).query.toString()
        // Premium users get a fetch only when storage permission is granted, and are skipped
        // silently otherwise. Everyone else is fetched unconditionally.
        if (presenter.isPremiumUser()) {
            if (presenter.hasStoragePermission())
                presenter.updateBatchIds(date, searchText, activeFilters, filterMode, refresh)
        } else presenter.updateBatchIds(date, searchText, activeFilters, filterMode, refresh)
    }

    fun onSearchClicked() {
        val searchView = requireView().findViewById<SearchView>(R.id.search_view)
        // Expands the search box only if it is collapsed, and hides the tv_search label that
        // onClose shows again.
        if (searchView.isIconified) {
            requireView().findViewById<TextView>(R.id.tv_search).visibility = View.GONE
            searchView.isIconified = false
        }
    }

    fun openCreateEvent() {
        val intent = Intent(activity, CreateEventActivity::class.java)
        intent.putExtra("PARAM_IS_UPDATING", false)
        startActivityForResult(intent, 9132)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed create/edit screens leave the list as it is.
        if (requestCode == 9132 && resultCode == Activity.RESULT_OK) {
            fetchTimetable(dateAdapter?.getSelectedPosition()?.let { dayModels?.get(it)?.date }, true)
        }
    }

    private fun setupClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.layout_search).setOnClickListener { onSearchClicked() }
        requireView().findViewById<TextView>(R.id.tv_filter).setOnClickListener { onFilterClicked() }
        requireView().findViewById<LinearLayout>(R.id.ll_filter).setOnClickListener { onFilterClicked() }
        requireView().findViewById<TextView>(R.id.tv_date).setOnClickListener { showDatePicker() }
        requireView().findViewById<LinearLayout>(R.id.ll_date).setOnClickListener { showDatePicker() }
    }

    fun onFilterClicked() {
        val bottomSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_checkbox_group, null)
        // Builds the filter sheet around a working copy, tempFilters. Closing or dismissing the
        // sheet drops the edits, and only Apply copies them into activeFilters and filterMode.
        val llClass = view.findViewById<LinearLayout>(R.id.ll_class)
        val llEvents = view.findViewById<LinearLayout>(R.id.ll_events)
        val llTests = view.findViewById<LinearLayout>(R.id.ll_tests)
        val cbClass = view.findViewById<MaterialCheckBox>(R.id.cb_class)
        val cbEvents = view.findViewById<MaterialCheckBox>(R.id.cb_events)
        val cbTests = view.findViewById<MaterialCheckBox>(R.id.cb_tests)
        val radioGroup = view.findViewById<RadioGroup>(R.id.rb_grp)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvClear = view.findViewById<TextView>(R.id.tv_clear_all)
        val llClassesGroup = view.findViewById<LinearLayout>(R.id.ll_classes_grp)
        if (presenter.isBatchSelected()) {
            llClassesGroup.visibility = View.VISIBLE
        } else {
            llClassesGroup.visibility = View.GONE
        }
        val btnApply = view.findViewById<Button>(R.id.btn_apply)
        // Filter values: 1 = classes, 2 = events, 3 = tests
        val tempFilters = HashSet<Int>()
        tempFilters.addAll(activeFilters)
        // These are set before the change listeners are attached, so restoring the saved state
        // does not run the listener side effects. The radio enable state is set separately below.
        if (tempFilters.contains(1)) cbClass.isChecked = true
        if (tempFilters.contains(2)) cbEvents.isChecked = true
        if (tempFilters.contains(3)) cbTests.isChecked = true
        llClass.setOnClickListener { cbClass.performClick() }
        llEvents.setOnClickListener { cbEvents.performClick() }
        llTests.setOnClickListener { cbTests.performClick() }
        // Unchecking classes resets the radio group to rb_my_classes and disables its first two
        // children, so the mode can only be chosen while classes is ticked.
        cbClass.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                tempFilters.add(1)
                radioGroup.getChildAt(0).isEnabled = true
                radioGroup.getChildAt(1).isEnabled = true
            } else {
                tempFilters.remove(1)
                radioGroup.check(R.id.rb_my_classes)
                radioGroup.getChildAt(0).isEnabled = false
                radioGroup.getChildAt(1).isEnabled = false
            }
        }
        if (tempFilters.contains(1)) {
            radioGroup.getChildAt(0).isEnabled = true
            radioGroup.getChildAt(1).isEnabled = true
        } else {
            radioGroup.getChildAt(0).isEnabled = false
            radioGroup.getChildAt(1).isEnabled = false
        }
        cbEvents.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) tempFilters.add(2)
            else tempFilters.remove(2)
        }
        cbTests.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) tempFilters.add(3)
            else tempFilters.remove(3)
        }
        // Unchecking here runs the listeners above; the final clear covers any entry they did not
        // remove. Nothing is applied until Apply.
        tvClear.setOnClickListener {
            cbClass.isChecked = false
            cbTests.isChecked = false
            cbEvents.isChecked = false
            radioGroup.check(R.id.rb_my_classes)
            tempFilters.clear()
        }
        ivClose.setOnClickListener { bottomSheet.dismiss() }
        btnApply.setOnClickListener {
            activeFilters.clear()
            activeFilters.addAll(tempFilters)
            // For example, ticking classes and tests with the other radio selected gives
            // activeFilters {1, 3} and filterMode 0.
            filterMode = if (radioGroup.checkedRadioButtonId == R.id.rb_my_classes) 1 else 0
            // The filled icon marks that at least one filter is active.
            if (tempFilters.isEmpty()) requireView().findViewById<ImageView>(R.id.iv_filter)
                    .setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_filter_outline, requireContext()))
            else requireView().findViewById<ImageView>(R.id.iv_filter)
                    .setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_filter_color_primary_14dp, requireContext()))
            fetchTimetable(dateAdapter?.getSelectedPosition()?.let { dayModels?.get(it)?.date }, true)
            bottomSheet.dismiss()
        }
        bottomSheet.setContentView(view)
        bottomSheet.show()
    }

    override fun onDestroy() {
        // Detaches the presenter and ends the search subscription. The CompositeDisposable is not
        // recreated, so any disposable added to it afterwards is disposed at once.
        presenter.detachView()
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Empty marker type; onAttach requires the host context to implement it.
     */
    interface OnFragmentInteractionListener

    private fun showDatePicker() {
        val startDate = DateUtils2.getOffsetDateMillis(31, false)
        val endDate = DateUtils2.getOffsetDateMillis(30, true)
        // The selected day's date string is parsed with the yyyy-MM-dd pattern to preselect it in
        // the picker.
        val selectedDate = dateAdapter?.getSelectedPosition()?.let { dayModels?.get(it)?.date }
        val datePicker = DatePickerFactory.createDatePicker(startDate, endDate,
                DateUtils2.getCalendar(selectedDate, "yyyy-MM-dd").timeInMillis)
        // Material date pickers give the selection as a Long of UTC milliseconds, so it is cast
        // before being handled.
        datePicker.addOnPositiveButtonClickListener { selection -> onDatePicked(selection as Long) }
        datePicker.show(childFragmentManager, "MP")
    }

    private fun onDatePicked(selection: Long) {
        // Turns the picked millis back into a yyyy-MM-dd string to find its strip position. A null
        // or negative position means the date is not in the strip, and the pick is ignored.
        val position = dateAdapter?.getPositionOfDate(DateUtils2.formatMillis(selection, "yyyy-MM-dd"))
        if (position != null && position >= 0) {
            requireView().findViewById<TextView>(R.id.tv_date).text = presenter.formatTime(dayModels?.get(position)?.date)
            requireView().findViewById<RecyclerView>(R.id.rv_date_select).smoothScrollToPosition(position)
            // The selection is set explicitly here, because this change comes from the picker and
            // not from a tap on the strip.
            dateAdapter?.updateSelectedPosition(position)
            fetchTimetable(dayModels?.get(position)?.date, true)
        }
    }

}
