/*
 * Lets the user set an optional start and end moment for a test, each switched on by its own
 * checkbox. Tapping an enabled field runs a date picker and then a time picker, both writing into
 * that field's Calendar; the time picker then stores the result in startDate or endDate. The
 * checkbox listeners and the time picker share those two fields. Done reads them together with the
 * shown text and reports each side to the callback as text plus epoch millis, or with -1 when its
 * box is unchecked.
 */
package app.freetest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat
import co.april2019.ls.R
import app.binding.FreeTestTimeRangeBinding
import co.valmera.app.utils.DateUtils2
import app.di.payment.isNotEmpty
import app.di.payment.shakeView
import app.roadblock.DatePickerDialogFragment
import app.roadblock.TimePickerDialogFragment
import app.ui.base.LoadingBottomSheetFragment
import java.util.Calendar

class FreeTestTimeRangeBottomSheet constructor(
    private var freeTestBottomSheetCallback: FreeTestBottomSheetCallback?,
    private var startTime: String?,
    private var endTime: String?
) :
    LoadingBottomSheetFragment() {


    /** How the system recreates the sheet after a restart: its caller is gone then, so it closes. */
    constructor() : this(null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private lateinit var binding: FreeTestTimeRangeBinding

    /**
     * Created in setupViews and changed in place by the pickers, so reopening a field's picker
     * starts from the last date and time chosen for it.
     */
    var startCalendar: Calendar? = null
    var endCalendar: Calendar? = null
    /**
     * Epoch milliseconds. init sets startDate to now plus 3 minutes (3 * 60 * 1000 = 180000 ms)
     * and endDate to now, and the start checkbox shows startDate when it is ticked before any
     * picking.
     */
    var startDate: Long = 0
    var endDate: Long = 0

    /**
     * Runs when the object is built, not when its view is, so "now" is the construction time.
     */
    init {
        startDate = System.currentTimeMillis() + (3 * 60 * 1000)
        endDate = System.currentTimeMillis()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FreeTestTimeRangeBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()

        //Open Start date
        if (isNotEmpty(startTime)) {
            binding.tvStartDateAndTime.text = startTime
            binding.cbStartTime.isChecked = true
            binding.tvStartDateAndTime.isEnabled = true
            binding.tvStartDateAndTime.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }

        //Open End Date
        if (isNotEmpty(endTime)) {
            binding.tvEndDateAndTime.text = endTime
            binding.cbEndTime.isChecked = true
            binding.tvEndDateAndTime.isEnabled = true
            binding.tvEndDateAndTime.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }

        //Start Date
        binding.cbStartTime.apply {
            // Ticking enables the field and shows startDate as a full date and time; unticking
            // greys the field out and clears its text. Either way, any earlier error is hidden.
            setOnCheckedChangeListener { _, checked ->
                binding.tvStartDateAndTime.isEnabled = binding.cbStartTime.isChecked
                binding.tvStartTimeError.visibility = View.GONE
                if (checked) {
                    binding.tvStartDateAndTime.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_white_outline_gray_r6
                    )
                    binding.tvStartDateAndTime.text =
                        DateUtils2.formatDateTime(startDate)
                } else {
                    binding.tvStartDateAndTime.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_gray_outline_gray_r6
                    )
                    binding.tvStartDateAndTime.text = ""
                }
            }
        }

        //End Date
        binding.cbEndTime.apply {
            setOnCheckedChangeListener { _, checked ->
                binding.tvEndDateAndTime.isEnabled = binding.cbEndTime.isChecked
                binding.tvEndTimeError.visibility = View.GONE
                // Whenever the end box changes while start is ticked, endDate is reset to
                // startDate plus 3 hours (10,800,000 ms), so a 10:00 start gives 13:00. If the box
                // was just unticked, the text is then cleared below. With start unticked, endDate
                // and the text stay as they were.
                if (binding.cbStartTime.isChecked) {
                    endDate = startDate + (3 * 60 * 60 * 1000)
                    binding.tvEndDateAndTime.text = DateUtils2.formatDateTime(endDate)
                }
                if (checked) {
                    binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_white_outline_gray_r6
                    )
                } else {
                    binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rectangle_filled_gray_outline_gray_r6
                    )
                    binding.tvEndDateAndTime.text = ""
                }
            }
        }

        binding.tvStartDateAndTime.setOnClickListener {
            binding.tvStartTimeError.visibility = View.GONE
            startCalendar?.let {
                showDatePicker(
                    it,
                    binding.tvStartDateAndTime,
                    true,
                    binding.tvStartTimeError
                )
            }
        }

        binding.tvEndDateAndTime.setOnClickListener {
            binding.tvEndTimeError.visibility = View.GONE
            endCalendar?.let {
                showDatePicker(
                    it,
                    binding.tvEndDateAndTime,
                    false,
                    binding.tvEndTimeError
                )
            }
        }

        binding.btnDone.setOnClickListener {
            // Start is sent as its uppercased text and startDate, or as the anytime string with -1
            // when unticked. End is sent the same way, but with empty text when unticked. With a
            // null callback nothing is sent and the sheet still closes.
            if (binding.cbStartTime.isChecked) freeTestBottomSheetCallback?.onStartTimeSelected(
                binding.tvStartDateAndTime.text.toString().uppercase(),
                startDate
            )
            else freeTestBottomSheetCallback?.onStartTimeSelected(
                getString(R.string.anytime),
                -1
            )
            if (binding.cbEndTime.isChecked) freeTestBottomSheetCallback?.onEndTimeSelected(
                binding.tvEndDateAndTime.text.toString().uppercase(),
                endDate
            )
            else freeTestBottomSheetCallback?.onEndTimeSelected(
                "",
                -1
            )
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Seeds the date picker from the field's Calendar, writes the chosen day back into it and then
     * opens the time picker on the same Calendar, so the two pickers run as one step.
     */
    private fun showDatePicker(
        calender: Calendar, textView: TextView,
        isStartTime: Boolean, errorView: TextView
    ) {
        val datePicker = DatePickerDialogFragment()
        datePicker.setDate(
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH)
        )
        // This blocks earlier days only; a past time on today's date can still be chosen and is
        // caught in showTimePicker.
        datePicker.minDate = Calendar.getInstance().timeInMillis
        datePicker.setOnDateSetListener { year, month, day ->
            calender.set(Calendar.YEAR, year)
            calender.set(Calendar.MONTH, month)
            calender.set(Calendar.DAY_OF_MONTH, day)
            showTimePicker(calender, textView, isStartTime, errorView)
        }
        datePicker.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun showTimePicker(
        calender: Calendar, textView: TextView,
        isStartTime: Boolean, errorView: TextView
    ) {
        val timePicker = TimePickerDialogFragment()
        timePicker.setTime(
            calender.get(Calendar.HOUR_OF_DAY),
            calender.get(Calendar.MINUTE), false
        )
        timePicker.setOnTimeSetListener { hour, minute ->
            calender.set(Calendar.HOUR_OF_DAY, hour)
            calender.set(Calendar.MINUTE, minute)
            // Only the time part is shown here, whereas the checkbox listeners show the full date
            // and time.
            textView.text = DateUtils2.formatTime(calender.time.time)
            // The moment is stored before the past check below, so a rejected choice still stays
            // in startDate or endDate.
            if (isStartTime) startDate = calender.time.time
            else endDate = calender.time.time

            // A moment before now unticks the box, whose listener greys the field and hides the
            // error. The error is set visible only afterwards, and this order keeps it on screen.
            if (calender.time.before(Calendar.getInstance().time)) {
                if (isStartTime) binding.cbStartTime.isChecked = false else binding.cbEndTime.isChecked = false
                textView.text = ""
                errorView.text = getString(R.string.event_time_after_current_time)
                errorView.visibility = View.VISIBLE
                shakeView(errorView)
            }
        }
        timePicker.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    companion object
}
