/*
 * Lists a tutor's enquiries by name and mobile and opens an enquiry's details for a result.
 * onCreate attaches the presenter and asks it for the list, and the presenter answers through
 * showEnquiries. showEnquiries stores the model and installs a new adapter that reads from it.
 * Tapping a row sends the enquiry, its id, the tutor id and the model's statuses to the details
 * screen. A RESULT_OK from there fetches the list again.
 */
package co.valmera.app.ui.tutor.enquiry.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import enquirylist.EnquiryListMvpPresenter
import enquirylist.EnquiryListView
import javax.inject.Inject

/**
 * The tutor's enquiries (leads): name and mobile a row; a row opens the enquiry's details with the statuses
 * it can be given, and the list loads again when the details changed the enquiry.
 */
class EnquiriesActivity : BaseActivity(), EnquiryListView {

    @Inject
    lateinit var presenter: EnquiryListMvpPresenter<EnquiryListView>

    /**
     * Stays -1 until onCreate reads it; the presenter sends no tutor filter for -1.
     */
    private var tutorId = -1
    /**
     * Starts empty and is replaced whole by each showEnquiries; the adapter and openDetails both
     * index into it by position.
     */
    private var enquiries = EnquiryListModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquiries)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        // A missing extra falls back to presenter.caretakerId, which is -1 for any user type other
        // than tutor.
        tutorId = intent.getIntExtra("ENQUIRY_CARETAKER_TUTOR_ID", presenter.caretakerId)
        // Only the layout manager is set here; the list stays without an adapter until the first
        // response arrives.
        findViewById<RecyclerView>(R.id.rv_enquiries).layoutManager = LinearLayoutManager(this)
        presenter.fetchEnquiries(tutorId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the details request reloads; a cancelled details screen leaves the
        // list as it is.
        if (requestCode == REQUEST_DETAILS && resultCode == RESULT_OK) presenter.fetchEnquiries(tutorId)
    }

    override fun showEnquiries(response: EnquiryListModel) {
        enquiries = response
        // Every response installs a fresh adapter instead of notifying the old one, so the rows
        // always match the model just stored.
        findViewById<RecyclerView>(R.id.rv_enquiries).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Reads the field on each call, so it always counts the latest model's enquiries.
            override fun getItemCount() = enquiries.enquiries.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val enquiry = enquiries.enquiries[position]
                holder.itemView.findViewById<TextView>(android.R.id.text1).text = enquiry.name
                holder.itemView.findViewById<TextView>(android.R.id.text2).text = enquiry.mobile
                // The listener keeps the position it was bound at; openDetails looks that position
                // up in the current model.
                holder.itemView.setOnClickListener { openDetails(position) }
            }
        }
    }

    private fun openDetails(position: Int) {
        val enquiry = enquiries.enquiries[position]
        // REQUEST_DETAILS ties the details screen's result back to onActivityResult.
        startActivityForResult(Intent(this, EnquiryDetailsActivity::class.java)
            .putExtra("param_enquiry_id", enquiry.id)
            .putExtra("param_enquiry", enquiry)
            .putExtra("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
            .putParcelableArrayListExtra("param_enquiry_statuses", enquiries.statuses), REQUEST_DETAILS)
    }

    companion object {
        /**
         * Used only to recognise the details screen's result.
         */
        private const val REQUEST_DETAILS = 2
    }
}
