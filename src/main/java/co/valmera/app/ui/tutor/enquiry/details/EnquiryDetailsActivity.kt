package co.valmera.app.ui.tutor.enquiry.details

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.enquiry.EnquiryPresenterContract
import app.enquiry.EnquiryStatusAdapter
import app.enquiry.EnquiryView
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import javax.inject.Inject

/**
 * An enquiry (lead): its activities, its status (chosen from the statuses passed in), its history, and deleting it.
 */
class EnquiryDetailsActivity : BaseActivity(), EnquiryView, EnquiryStatusAdapter.OnStatusClickListener {

    @Inject
    lateinit var presenter: EnquiryPresenterContract<EnquiryView>

    private var enquiryId = -1
    private var tutorId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquiry_details)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        enquiryId = intent.getIntExtra("param_enquiry_id", -1)
        tutorId = intent.getIntExtra("ENQUIRY_CARETAKER_TUTOR_ID", presenter.getCurrentTutorId())

        val statuses = intent.getParcelableArrayListExtra<EnquiryStatus>("param_enquiry_statuses") ?: ArrayList()
        val statusList = findViewById<RecyclerView>(R.id.rv_status)
        statusList.layoutManager = LinearLayoutManager(this)
        statusList.adapter = EnquiryStatusAdapter(this, statuses).also { it.listener = this }

        findViewById<TextView>(R.id.tv_history).setOnClickListener {
            startActivity(Intent(this, EnquiryHistoryActivity::class.java)
                .putExtra("PARAM_ENQUIRY_ID", enquiryId)
                .putExtra("ENQUIRY_CARETAKER_TUTOR_ID", tutorId))
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener { presenter.deleteEnquiry(enquiryId, tutorId) }

        presenter.getEnquiryActivities(enquiryId, tutorId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStatusSelected(status: EnquiryStatus) {
        presenter.updateEnquiryStatus(enquiryId, status, tutorId)
    }

    override fun showEnquiryActivities(response: EnquiryListActivityModel) {
        findViewById<TextView>(R.id.tv_status).text = getString(R.string.enquiry_activities_loaded)
    }

    override fun showStatusUpdated(data: EnquiryStatus?) {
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
        // adding the enquiry as a student starts from the batch picker, which is not part of this screen
    }
}
