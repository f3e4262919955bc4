/*
 * Lists a batch's classes on one calendar date through ClassTimingViewModel. onCreate gives the
 * view model the batch id and the selected day, observes its timings and status LiveData, and then
 * starts the first load. Any successful status, such as a finished delete, loads the classes
 * again. Tapping a class asks for confirmation before deleting it.
 */
package batch.timing

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.application.ClassTimingViewModel
import app.di.application.TimingAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import extensions.toVisibility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A batch's classes on a date (PARAM_BATCH_ID; PARAM_DATE as yyyy-MM-dd, today when none), loaded by
 * ClassTimingViewModel; a class's option deletes it once confirmed and the day's classes load again.
 */
class ClassTimingsActivity : BaseActivity(), TimingAdapter.TimingListener {

    private lateinit var viewModel: ClassTimingViewModel
    private val adapter = TimingAdapter(ArrayList(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_batch_timings)
        viewModel = ViewModelProvider(this, viewModelFactory)[ClassTimingViewModel::class.java]
        viewModel.batchId = intent.getIntExtra(PARAM_BATCH_ID, -1)
        // Without a date extra, today is formatted as yyyy-MM-dd. Locale.US keeps the digits
        // ASCII, so the string matches what parseDate expects.
        val date = intent.getStringExtra(PARAM_DATE) ?: SimpleDateFormat(DATE_FORMAT, Locale.US).format(Date())
        val day = viewModel.parseDate(date, DATE_FORMAT)
        // The parsed day supplies the short weekday name in the device locale and the day of
        // month; the raw date string is kept alongside them.
        viewModel.selectedDay = VerticalDayModelSelected(SimpleDateFormat("EEE", Locale.getDefault()).format(day.time),
            day.get(Calendar.DAY_OF_MONTH), date, true)
        title = viewModel.formatDate(date)
        findViewById<RecyclerView>(R.id.rv_timings).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ClassTimingsActivity.adapter
        }
        viewModel.timingsLiveData.observe(this) { resource ->
            findViewById<View>(R.id.progress_bar).visibility = (resource.status == ResourceStatus.LOADING).toVisibility()
            if (resource.status == ResourceStatus.SUCCESS) {
                // The data is a pair. Its second value is the list, shown as empty when null, and
                // its first value is passed to updateEvents as its flag.
                resource.data?.let { adapter.updateEvents(it.second ?: ArrayList(), it.first) }
            }
            // The empty text shows once loading ends and the adapter holds no items. A failed load
            // leaves the earlier items in place, so the text appears only if there were none.
            findViewById<View>(R.id.tv_empty).visibility = (resource.status != ResourceStatus.LOADING && adapter.itemCount == 0).toVisibility()
        }
        // This reload uses the same argument as the first load.
        viewModel.statusLiveData.observe(this) { if (it.status == ResourceStatus.SUCCESS) viewModel.loadClasses(true) }
        viewModel.loadClasses(true)
    }

    override fun onTimingSelected(position: Int, timing: Timing) {
        // Every tap, on any row, offers only deletion. Cancel dismisses the dialog without
        // changing anything.
        AlertDialog.Builder(this)
            .setMessage("Delete this class?")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.selectedTiming = timing
                viewModel.classId = timing.classId
                viewModel.deleteClass()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_DATE = "PARAM_DATE"
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
