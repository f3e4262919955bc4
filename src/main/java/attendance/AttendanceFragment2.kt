/*
 * Shows one student's attendance for a batch, one month at a time: totals, a present/absent pie
 * chart, a progress bar for the month, and a paged history list. The fragment tells the injected
 * presenter which batch and month to load. The presenter calls back into showAttendance, which
 * fills the summary views and the adapter. Arrows and a date picker move presenter.selectedDate
 * inside a window that runs from a start date, parsed from the host's batch code, up to the
 * current month, and every move reloads the list from the first page. Tapping a row opens either a
 * rating dialog or a read-only feedback sheet.
 */
package attendance

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BasePermissionFragment
import app.chart.PercentPieChart
import co.valmera.app.R
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import app.deeplink.DatePickerFactory
import co.valmera.app.utils.DateUtils2
import extensions.isNotEmpty
import feedback.StudentsQueryResponse
import java.util.Calendar
import javax.inject.Inject

/**
 * Acts as the view the presenter calls back into, and as the row-click listener for the history
 * adapter.
 */
class AttendanceFragment2 :
    BasePermissionFragment(),
    AttendanceView,
    AttendanceHistoryAdapter.AttendanceHistoryListener {

    /**
     * Injected in onCreateView; as a lateinit property, reading it before then throws.
     */
    @Inject
    lateinit var presenter: AttendancePresenter<AttendanceView>

    /**
     * Falls back to AppConstants.YesNo.NO.value when the fragment has no arguments; a Bundle
     * without the key gives 0.
     */
    private var batchId: Int = 0
    private var adapter: AttendanceHistoryAdapter? = null
    /**
     * Assigned from outside the fragment; if it is null, there is no start date and no onAttached
     * call.
     */
    var host: AttendanceHost? = null

    /**
     * Earliest month the user may reach, parsed from the host's batch code; while it is null the
     * date picker does not open, the date label and arrow tints are not updated, and the back
     * arrow has no lower bound.
     */
    private var selectedDate: Calendar? = null

    /**
     * The month shown starts at today's month, and selectedDate acts only as the lower limit.
     */
    override fun initViews(view: View) {
        setupDateArrows()
        val calendar = Calendar.getInstance()
        // An empty or null code leaves selectedDate null.
        host?.getBatchCode()?.let { code ->
            if (code.isNotEmpty()) {
                selectedDate = DateUtils2.getCalendar(code, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            }
        }
        // Must be set before updateDateUi, which reads the presenter's date for the label and
        // arrow tints.
        presenter.selectedDate = calendar
        updateDateUi()
        batchId = arguments?.getInt(PARAM_BATCH_ID) ?: AppConstants.YesNo.NO.value
        arguments?.getParcelable<StudentBaseModel>(PARAM_STUDENT)?.let { presenter.setStudent(it) }
        requireView().findViewById<LinearLayout>(R.id.rl_attendance_overview).visibility = View.VISIBLE
        // Nested scrolling is turned off for the list and the overview, so the outer layout
        // scrolls them together.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.rv_attendance), false)
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<LinearLayout>(R.id.rl_attendance_overview), false)
        setupRecyclerView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setOnRefreshListener { onRefresh() }
        host?.onAttached()
        requireView().findViewById<CardView>(R.id.cv_date_picker).setOnClickListener { onDateClick(it) }
    }

    /**
     * Also installs the paging trigger that fetches the next page when the list reaches its end.
     */
    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_attendance).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_attendance).layoutManager = LinearLayoutManager(activity)
        adapter = AttendanceHistoryAdapter(ArrayList(), activity, presenter, this)
        requireView().findViewById<RecyclerView>(R.id.rv_attendance).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_attendance).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                // Fires only when the last row is visible, as when position 19 is shown of 20
                // items, no load is running and the presenter reports more pages; false asks for
                // the next page rather than a reload.
                if (visibleItemCount != null && visibleItemCount + 1 == requireView().findViewById<RecyclerView>(R.id.rv_attendance).adapter?.itemCount &&
                    !presenter.isLoading() && presenter.hasMoreData()
                ) {
                    presenter.loadAttendance(batchId, false)
                }
            }
        })
    }

    private fun setupDateArrows() {
        requireView().findViewById<ImageView>(R.id.date_left_arrow).setOnClickListener { onLeftArrowClick(it) }
        requireView().findViewById<ImageView>(R.id.date_right_arrow).setOnClickListener { onRightArrowClick(it) }
    }

    /**
     * Detaches the presenter here, and onCreateView reattaches it when the view is built again.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Filled by the presenter; isLoadMore tells the adapter whether to append the rows or replace
     * the list.
     */
    override fun showAttendance(data: StudentAttendanceModel.AttendanceData?, isLoadMore: Boolean) {
        // Cleared first so that a null result also ends the loading state the scroll listener
        // checks.
        presenter.setLoading(false)
        if (data != null) {
            view?.findViewById<TextView>(R.id.tv_num_classes_attended)?.text = data.totalPresentCount.toString()
            view?.findViewById<TextView>(R.id.tv_num_total_classes)?.text = data.totalAttendance.toString()

            adapter?.updateList(data.studentAttendances, isLoadMore)

            // Skipped when no classes are recorded, so there is never a division by zero; with 15
            // present out of 20, the slices are 75 and 25.
            if (data.totalAttendance > 0) {
                val list = ArrayList<Float>()
                list.add((data.totalPresentCount.toFloat() / data.totalAttendance.toFloat()) * 100)
                list.add(((data.totalAttendance - data.totalPresentCount).toFloat() / data.totalAttendance.toFloat()) * 100)
                PercentPieChart().setupChart(requireView().findViewById<PieChart>(R.id.pc_attendance), list, activity)
            }

            if (data.monthTotalCount > 0) {
                // Truncated to a whole percent: 7 out of 9 gives 77.7, which becomes 77.
                val attendance = ((data.monthPresentCount.toFloat() / data.monthTotalCount) * 100).toInt()

                view?.findViewById<ProgressBar>(R.id.pb_this_month_attendance)?.progress = attendance
                view?.findViewById<TextView>(R.id.ll_this_month)?.text = getString(R.string.label_attendance_this_month_percent, attendance)
                view?.findViewById<TextView>(R.id.tv_this_month_attendance_ratio)?.text =
                    getString(R.string.label_attendance_ratio, data.monthPresentCount, data.monthTotalCount)

                // A value below 31 gets the first colour, 31 to 59 the second, and 60 or more the
                // third, so 30 is the first bucket and 60 the third.
                val drawableId: Int = when {
                    attendance < 31 -> R.color.progress_0_30
                    attendance < 60 -> R.color.progress_31_60
                    else -> R.color.progress_61_100
                }

                // Requires the progress drawable to be a LayerDrawable with an
                // android.R.id.progress layer, because the cast would otherwise throw.
                val unwrappedDrawable = view?.findViewById<ProgressBar>(R.id.pb_this_month_attendance)?.progressDrawable
                ViewUtils.setDrawableColor(
                    (unwrappedDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress),
                    ContextCompat.getColor(requireContext(), drawableId)
                )
            }
            // Uses the adapter's count after the update, so an append to a non-empty list keeps
            // the data view shown even when the new page is empty.
            adapter?.run {
                if (this.itemCount > 0) {
                    view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.GONE
                    view?.findViewById<LinearLayout>(R.id.ll_attendance_data_present)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.VISIBLE
                    view?.findViewById<LinearLayout>(R.id.ll_attendance_data_present)?.visibility = View.GONE
                }
            } ?: run {
                view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.ll_attendance_data_present)?.visibility = View.GONE
            }
        } else {
            // A null result always shows the empty state, whatever rows the list already holds.
            view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_attendance_data_present)?.visibility = View.GONE
        }
    }

    /**
     * Injection must come before attachView, because attachView is called on the injected
     * presenter.
     */
    private fun attachPresenter() {
        buildInjector().inject(this)
        presenter.attachView(this)
    }

    override fun showProgress() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = true
    }

    override fun hideProgress() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    override fun isProgressShowing(): Boolean {
        return view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing == false
    }

    /**
     * Injects and attaches the presenter right after inflation, so it exists before the rest of
     * the fragment touches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_student_attendance, container, false)
        attachPresenter()
        return view
    }

    override fun onAttendanceSelected(studentAttendance: StudentAttendance) {
        // Offers the rating dialog only when no batch is selected, the user is not premium and the
        // row's rating equals the NO value; all other rows open the read-only sheet.
        if (!presenter.isBatchSelected() && !presenter.isPremiumUser() && studentAttendance.rating == AppConstants.YesNo.NO.value) {
            // isPresent is 1 for a present row, and the dialog receives it as a boolean.
            showRatingDialog(studentAttendance, studentAttendance.isPresent == 1)
        } else {
            showFeedbackSheet(studentAttendance)
        }
    }

    /**
     * Shows the rating dialog and passes the submitted rating and feedback to the presenter.
     */
    private fun showRatingDialog(student: StudentAttendance, isPresent: Boolean) {
        val studentsQueryResponse = StudentsQueryResponse.newInstance(student, isPresent)
        studentsQueryResponse.setRatingListener(object : StudentsQueryResponse.RatingListener {
            override fun onRatingSubmitted(rating: Int, feedback: String?) {
                studentsQueryResponse.dismiss()
                student.rating = rating
                // Both an empty and a null feedback are stored as null, so the presenter never
                // gets an empty string.
                if (!TextUtils.isEmpty(feedback)) {
                    student.feedback = feedback
                } else {
                    student.feedback = null
                }
                presenter.updateRating(batchId, student)
            }
        })
        studentsQueryResponse.show(childFragmentManager, StudentsQueryResponse.TAG)
    }

    /**
     * Reloads from the first page, so the rated row shows its new rating.
     */
    override fun onFeedbackSubmitted() {
        reloadAttendance()
    }

    /**
     * Shows only; the rating bar is disabled, and both buttons just close the sheet.
     */
    private fun showFeedbackSheet(attendance: StudentAttendance) {
        val ratingSheetDialog = BottomSheetDialog(requireActivity())
        val sheetRatingView: View = requireActivity().layoutInflater.inflate(R.layout.layout_bottomsheet_attendance_feedback, null)
        val tvFeedback = sheetRatingView.findViewById<TextView>(R.id.tv_feedback)
        val tvTopic = sheetRatingView.findViewById<TextView>(R.id.tv_topic)
        val tvRemarks = sheetRatingView.findViewById<TextView>(R.id.tv_remarks)
        val llRemarks = sheetRatingView.findViewById<LinearLayout>(R.id.ll_remarks)
        val ratingBar = sheetRatingView.findViewById<RatingBar>(R.id.rb_feedback)
        ratingBar.isEnabled = false

        // A rating at or below the NO value counts as not rated yet: the "not updated" text
        // appears and the stars are hidden.
        if (attendance.rating <= AppConstants.YesNo.NO.value) {
            tvFeedback.setText(R.string.not_updated)
            ratingBar.visibility = View.GONE
        } else {
            ratingBar.rating = attendance.rating.toFloat()
            tvFeedback.text = attendance.feedback
        }

        tvTopic.text = getString(R.string.label_topic, attendance.topicName ?: getString(R.string.label_not_available))
        // Remarks appear only in the batch-selected case; otherwise the remarks layout keeps its
        // visibility from the layout file.
        if (presenter.isBatchSelected()) {
            llRemarks.visibility = View.VISIBLE
            tvRemarks.text = getString(R.string.label_remark, attendance.remark ?: getString(R.string.label_not_available))
        }
        sheetRatingView.findViewById<View>(R.id.iv_close).setOnClickListener { onCloseSheetClick(ratingSheetDialog, it) }
        sheetRatingView.findViewById<View>(R.id.b_done).setOnClickListener { onDoneSheetClick(ratingSheetDialog, it) }
        ratingSheetDialog.setContentView(sheetRatingView)
        ratingSheetDialog.show()
    }

    private fun onCloseSheetClick(ratingSheetDialog: BottomSheetDialog, view: View) {
        ratingSheetDialog.dismiss()
    }

    private fun onDoneSheetClick(ratingSheetDialog: BottomSheetDialog, view: View) {
        ratingSheetDialog.dismiss()
    }

    private fun onLeftArrowClick(view: View) {
        movePrevMonth()
    }

    private fun onRightArrowClick(view: View) {
        moveNextMonth()
    }

    private fun onRefresh() {
        if (!isProgressShowing()) {
            loadData()
        }
    }

    /**
     * Does nothing without a start date, because the picker needs it as its lower bound.
     */
    private fun onDateClick(view: View) {
        if (selectedDate == null) {
            return
        }
        createDatePicker()?.show(childFragmentManager, "TAG_DATE_PICKER")
    }

    /**
     * The picker's positive button passes the chosen day as epoch milliseconds, so the cast to
     * Long expects a single-date picker.
     */
    private fun onDateSelected(selection: Any) {
        val calendar = Calendar.getInstance()
        // Only the month and year of this date matter for the arrow limits and the "MMMM, yyyy"
        // label.
        calendar.timeInMillis = selection as Long
        presenter.selectedDate = calendar
        reloadAttendance()
        updateDateUi()
    }

    /**
     * Reloads from the first page, then calls the base class's setTouchDisabled with true.
     */
    override fun loadData() {
        reloadAttendance()
        setTouchDisabled(true)
    }

    /**
     * Stops at the start month by comparing only month and year. When selectedDate is null, the
     * null-safe comparison is false, so moving back has no lower limit.
     */
    private fun movePrevMonth() {
        val calendar = presenter.selectedDate
        if (selectedDate?.get(Calendar.MONTH) == calendar?.get(Calendar.MONTH) &&
            selectedDate?.get(Calendar.YEAR) == calendar?.get(Calendar.YEAR)
        ) {
            return
        }

        // Calendar.add rolls the year, so January goes to December of the year before.
        calendar?.add(Calendar.MONTH, -1)
        calendar?.let { presenter.selectedDate = it }
        reloadAttendance()
        updateDateUi()
    }

    /**
     * Stops at the current month, so a future month can never be chosen with the arrows.
     */
    private fun moveNextMonth() {
        val calendar = presenter.selectedDate
        val today = Calendar.getInstance()
        if (today.get(Calendar.MONTH) == calendar?.get(Calendar.MONTH) &&
            today.get(Calendar.YEAR) == calendar?.get(Calendar.YEAR)
        ) {
            return
        }

        calendar?.add(Calendar.MONTH, 1)
        calendar?.let { presenter.selectedDate = it }
        reloadAttendance()
        updateDateUi()
    }

    private fun updateDateUi() {
        // With no start date, the label and arrow tints keep whatever they were showing before.
        if (selectedDate == null) {
            return
        }

        val calendar = presenter.selectedDate
        view?.findViewById<TextView>(R.id.tv_date)?.text = DateUtils2.formatDate(calendar?.time, "MMMM, yyyy")
        // Greys the left arrow at the start month and the right arrow at the current month; this
        // changes only the look, because the move methods enforce the limits themselves.
        if (selectedDate?.get(Calendar.MONTH) == calendar?.get(Calendar.MONTH) &&
            selectedDate?.get(Calendar.YEAR) == calendar?.get(Calendar.YEAR)
        ) {
            view?.findViewById<ImageView>(R.id.date_left_arrow)?.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            view?.findViewById<ImageView>(R.id.date_left_arrow)?.setColorFilter(resources.getColor(R.color.color_666666))
        }

        val today = Calendar.getInstance()
        if (today.get(Calendar.MONTH) == calendar?.get(Calendar.MONTH) &&
            today.get(Calendar.YEAR) == calendar?.get(Calendar.YEAR)
        ) {
            view?.findViewById<ImageView>(R.id.date_right_arrow)?.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            view?.findViewById<ImageView>(R.id.date_right_arrow)?.setColorFilter(resources.getColor(R.color.color_666666))
        }
    }

    /**
     * True asks for a fresh first page, unlike the false sent by the scroll listener's paging.
     */
    private fun reloadAttendance() {
        presenter.loadAttendance(batchId, true)
    }

    /**
     * The picker's range runs from the start date to now, with the current month's date
     * preselected; it returns null if either date is missing.
     */
    private fun createDatePicker(): MaterialDatePicker<*>? {
        val calendar = presenter.selectedDate
        val startDate = selectedDate
        val datePicker = if (startDate != null && calendar != null) {
            DatePickerFactory.createDatePicker(
                startDate.timeInMillis, Calendar.getInstance().timeInMillis, calendar.timeInMillis
            )
        } else {
            null
        }
        return datePicker?.apply {
            addOnPositiveButtonClickListener { onDateSelected(it) }
        }
    }

    /**
     * Supplies the batch code, a timestamp in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' format that sets the
     * earliest month, and is told once the views are set up.
     */
    interface AttendanceHost {
        fun onAttached()

        fun getBatchCode(): String?
    }

    companion object {
        @JvmField
        val TAG: String = AttendanceFragment2::class.java.simpleName

        private const val PARAM_BATCH_CODE: String = "PARAM_BATCH_CODE"

        private const val PARAM_BATCH_ID: String = "PARAM_BATCH_ID"

        private const val PARAM_STUDENT: String = "param_student"

        /**
         * Puts all three values in the arguments; the batch id and student are read back in
         * initViews.
         */
        fun newInstance(batchCode: String?, batchId: Int, student: StudentBaseModel?): AttendanceFragment2 {
            return AttendanceFragment2().apply {
                arguments = Bundle().apply {
                    putString(PARAM_BATCH_CODE, batchCode)
                    putInt(PARAM_BATCH_ID, batchId)
                    putParcelable(PARAM_STUDENT, student)
                }
            }
        }
    }

}
