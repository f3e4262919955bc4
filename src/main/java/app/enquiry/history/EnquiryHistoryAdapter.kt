/*
 * Shows a growing list of enquiry history entries in a RecyclerView, one row per entry. Each row
 * shows the entry's title, an optional date formatted by the presenter, an optional assignee and a
 * view button, and each optional part is hidden when its data is empty. A click on the view button
 * hands that row's entry to the optional listener. The adapter keeps the list it is given and
 * grows it through appendEnquiryHistories, which redraws every row.
 */
package app.enquiry.history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.enquiry.EnquiryHistory

class EnquiryHistoryAdapter(
        private val enquiryHistories: ArrayList<EnquiryHistory>, context: Context,
        private val presenter: EnquiryHistoryPresenter<EnquiryHistoryView>,
        private val listener: OnEnquiryClickListener?
) : RecyclerView.Adapter<EnquiryHistoryAdapter.EnquiryViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return enquiryHistories.size
    }

    override fun onBindViewHolder(holder: EnquiryViewHolder, position: Int) {
        val enquiryHistory = enquiryHistories[position]
        holder.statusView.text = enquiryHistory.title
        // Characters up to and including space count as blank, so a whitespace-only date hides the
        // view; both branches set visibility because recycled rows keep the last row's state.
        if (TextUtils.isEmpty(enquiryHistory.createdAt.trim { it <= ' ' })) {
            holder.dateView.visibility = View.GONE
        } else {
            holder.dateView.visibility = View.VISIBLE
            // The presenter receives the trimmed date string.
            holder.dateView.text = presenter.formatDate(enquiryHistory.createdAt.trim { it <= ' ' })
        }
        // TextUtils.isEmpty is true for null or length zero, so a whitespace-only assignee is
        // still shown.
        if (!TextUtils.isEmpty(enquiryHistory.assignee)) {
            holder.assigneeView.visibility = View.VISIBLE
            holder.assigneeView.text = enquiryHistory.assignee
        } else {
            holder.assigneeView.visibility = View.GONE
        }

        // the view button is only shown for entries that carry a message
        holder.viewButton.visibility = if (enquiryHistory.messageText == null) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnquiryViewHolder {
        val view = layoutInflater.inflate(R.layout.row_enquiry_history, parent, false)
        return EnquiryViewHolder(view)
    }

    inner class EnquiryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusView: TextView = itemView.findViewById(R.id.tv_enquiry_status)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val assigneeView: TextView = itemView.findViewById(R.id.tv_assignee)
        val viewButton: TextView = itemView.findViewById(R.id.tv_view_enquiry)

        init {
            viewButton.setOnClickListener {
                listener?.apply {
                    // The check skips clicks that arrive while the holder has no current position,
                    // so the index lookup stays inside the list.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onEnquiryClicked(enquiryHistories[adapterPosition])
                    }
                }
            }
        }
    }

    fun appendEnquiryHistories(newEnquiryHistories: ArrayList<EnquiryHistory>?) {
        if (newEnquiryHistories != null) {
            enquiryHistories.addAll(newEnquiryHistories)
            // A null argument leaves the list and views untouched; otherwise every row is rebound,
            // not just the appended range.
            notifyDataSetChanged()
        }
    }

    interface OnEnquiryClickListener {
        fun onEnquiryClicked(enquiryHistory: EnquiryHistory)
    }

}
