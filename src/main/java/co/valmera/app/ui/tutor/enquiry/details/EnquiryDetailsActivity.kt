/*
 * Shows one enquiry and lets the tutor act on it; every action goes to the presenter, which
 * answers through the EnquiryView callbacks. onCreate reads the enquiry id, the enquiry parcel,
 * the caretaker tutor id and the status list from the intent. It then wires each action and loads
 * the enquiry's activities. Every reported change calls setResult(RESULT_OK), so the screen that
 * opened this one learns of it even if the user just presses back. A follow-up is planned as a
 * chain of dialogs: type, then date, then time.
 */
package co.valmera.app.ui.tutor.enquiry.details

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.enquiry.EnquiryPresenterContract
import app.enquiry.EnquiryStatusAdapter
import app.enquiry.EnquiryView
import app.roadblock.DatePickerDialogFragment
import app.roadblock.TimePickerDialogFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import java.util.Calendar
import javax.inject.Inject

/**
 * An enquiry (lead): its activities (a follow-up is planned with its type, date and time, and a row closes one),
 * its status (chosen from the statuses passed in), its history, editing it, adding the lead as a student to the
 * batches picked, and deleting it.
 */
class EnquiryDetailsActivity : BaseActivity(), EnquiryView, EnquiryStatusAdapter.OnStatusClickListener {

    @Inject
    lateinit var presenter: EnquiryPresenterContract<EnquiryView>

    /**
     * -1 marks a missing id extra and is passed to the presenter as is.
     */
    private var enquiryId = -1
    private var tutorId = -1
    /**
     * Replaced by the parcel from the intent, and again by the edited copy returned from
     * EditEnquiryActivity. Its name and mobile are used when adding the lead as a student.
     */
    private var enquiry = Enquiry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquiry_details)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        enquiryId = intent.getIntExtra("param_enquiry_id", -1)
        enquiry = intent.getParcelableExtra("param_enquiry") ?: enquiry
        // Without this extra, the screen acts for the presenter's current tutor.
        tutorId = intent.getIntExtra("ENQUIRY_CARETAKER_TUTOR_ID", presenter.getCurrentTutorId())

        // A missing status list gives an empty adapter.
        val statuses = intent.getParcelableArrayListExtra<EnquiryStatus>("param_enquiry_statuses") ?: ArrayList()
        val statusList = findViewById<RecyclerView>(R.id.rv_status)
        statusList.layoutManager = LinearLayoutManager(this)
        statusList.adapter = EnquiryStatusAdapter(this, statuses).also { it.listener = this }

        findViewById<TextView>(R.id.tv_history).setOnClickListener {
            // These extras use the keys that EnquiryHistoryActivity reads.
            startActivity(Intent(this, EnquiryHistoryActivity::class.java)
                .putExtra("PARAM_ENQUIRY_ID", enquiryId)
                .putExtra("ENQUIRY_CARETAKER_TUTOR_ID", tutorId))
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener { presenter.deleteEnquiry(enquiryId, tutorId) }
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            startActivityForResult(Intent(this, EditEnquiryActivity::class.java)
                .putExtra("param_enquiry", enquiry)
                .putExtra("ENQUIRY_CARETAKER_TUTOR_ID", tutorId), REQUEST_EDIT)
        }
        findViewById<TextView>(R.id.tv_add_student).setOnClickListener { presenter.loadBatches() }
        findViewById<TextView>(R.id.tv_add_activity).setOnClickListener { planFollowUp() }

        presenter.getEnquiryActivities(enquiryId, tutorId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed edit replaces the local copy; a cancelled edit keeps the old one.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            enquiry = data?.getParcelableExtra("param_enquiry") ?: enquiry
            setResult(RESULT_OK)
        }
    }

    override fun onStatusSelected(status: EnquiryStatus) {
        presenter.updateEnquiryStatus(enquiryId, status, tutorId)
    }

    override fun showEnquiryActivities(response: EnquiryListActivityModel) {
        val rows = findViewById<LinearLayout>(R.id.ll_activities)
        rows.removeAllViews()
        // Each row shows its type and end time. Tapping a row opens a dialog offering to close
        // that activity, which sends ACTIVITY_CLOSED.
        response.enquiryActivities.forEach { activity ->
            rows.addView(TextView(this).apply {
                text = "${activity.type} ${activity.endTime}"
                setOnClickListener {
                    AlertDialog.Builder(this@EnquiryDetailsActivity)
                        .setMessage(text)
                        .setPositiveButton(R.string.enquiry_close_activity) { _, _ ->
                            presenter.updateActivityStatus(enquiryId, activity.id, ACTIVITY_CLOSED, tutorId)
                        }
                        .show()
                }
            })
        }
    }

    /** The follow-up's type, then its date and time; a time in the past is refused. */
    private fun planFollowUp() {
        val type = EditText(this).apply { setHint(R.string.enquiry_activity_type) }
        AlertDialog.Builder(this)
            .setTitle(R.string.enquiry_plan_follow_up)
            .setView(type)
            .setPositiveButton(R.string.enquiry_save) { _, _ -> pickFollowUpTime(type.text.toString()) }
            .show()
    }

    private fun pickFollowUpTime(type: String) {
        // One Calendar is shared by both pickers, so the date chosen first is still set when the
        // time arrives.
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialogFragment()
        // Dates before today cannot be picked.
        datePicker.minDate = calendar.timeInMillis
        // This listener sets only the date, leaving hour and minute at the current time until the
        // time picker writes them.
        datePicker.setOnDateSetListener { year, month, day ->
            calendar.set(year, month, day)
            val timePicker = TimePickerDialogFragment()
            // The chosen hour and minute are checked before they are written to the calendar, and
            // a refused time sends nothing. For example, picking today at an hour already gone
            // shows the toast.
            timePicker.setOnTimeSetListener { hour, minute ->
                if (presenter.isTimeInPast(calendar, hour, minute)) {
                    showToastMessage(getString(R.string.event_time_after_current_time))
                    return@setOnTimeSetListener
                }
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                // Seconds are zeroed so the stored end time falls on a whole minute.
                calendar.set(Calendar.SECOND, 0)
                // The type text is sent as typed, even when empty.
                val activity = EnquiryActivity().apply { this.type = type; endTime = presenter.formatCalendar(calendar) }
                presenter.addEnquiryActivity(enquiryId, activity, tutorId)
            }
            timePicker.show(supportFragmentManager, TimePickerDialogFragment.TAG)
        }
        datePicker.show(supportFragmentManager, DatePickerDialogFragment.TAG)
    }

    override fun showStatusUpdated(data: EnquiryStatus?) {
        // A null status clears the label.
        findViewById<TextView>(R.id.tv_status).text = data?.name
        setResult(RESULT_OK)
    }

    override fun onStudentAdded() {
        setResult(RESULT_OK)
    }

    override fun onEnquiryDeleted() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showBatches(data: ArrayList<BatchBaseModel>?) {
        // A null list shows no dialog.
        val batches = data ?: return
        // picked runs parallel to batches. With three batches and the first and third ticked it is
        // [true, false, true], and saving sends batches 0 and 2; with none ticked, the presenter
        // gets an empty list.
        val picked = BooleanArray(batches.size)
        AlertDialog.Builder(this)
            .setTitle(R.string.enquiry_add_student)
            .setMultiChoiceItems(batches.map { it.name }.toTypedArray(), picked) { _, which, checked -> picked[which] = checked }
            .setPositiveButton(R.string.enquiry_save) { _, _ ->
                presenter.addStudent(enquiry.name, enquiry.mobile, ArrayList(batches.filterIndexed { i, _ -> picked[i] }), enquiryId)
            }
            .show()
    }

    companion object {
        private const val REQUEST_EDIT = 1
        /**
         * Status value sent when the tutor closes an activity row.
         */
        private const val ACTIVITY_CLOSED = "completed"
    }
}
