/*
 * Feeds a fixed four-row list: row 0 is a payment summary, and rows 1 to 3 are the due, upcoming
 * and paid instalment sections. updateData replaces the stored summary and the contents of the
 * three lists, then redraws everything. onBindViewHolder picks the list for each row by position
 * and hands it to InstalmentViewHolder with a section tag. The click listeners are read only when
 * holders are created, so the setters must run before the list first creates its rows.
 */
package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction

class PaymentDetailsAdapter constructor() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var summary: StudentSummary? = null
    /**
     * These list instances stay with the adapter for its whole life; updateData refills them
     * rather than replacing them.
     */
    var dueInstalments: ArrayList<FeeTransaction> = ArrayList(0)
    var upcomingInstalments: ArrayList<FeeTransaction> = ArrayList(0)
    var paidInstalments: ArrayList<FeeTransaction> = ArrayList(0)

    private var instalmentListener: OnInstalmentClickListener? = null
    private var reminderListener: OnReminderClickListener? = null


    fun setInstalmentListener(listener: OnInstalmentClickListener?) {
        this.instalmentListener = listener
    }

    fun setReminderListener(listener: OnReminderClickListener?) {
        this.reminderListener = listener
    }

    fun updateData(
        summary: StudentSummary?,
        dueInstalments: ArrayList<FeeTransaction>,
        upcomingInstalments: ArrayList<FeeTransaction>,
        paidInstalments: ArrayList<FeeTransaction>
    ) {
        this.summary = summary
        // Contents are copied, so later changes to the caller's lists are not seen until the next
        // updateData.
        this.dueInstalments.clear()
        this.dueInstalments.addAll(dueInstalments)

        this.upcomingInstalments.clear()
        this.upcomingInstalments.addAll(upcomingInstalments)

        this.paidInstalments.clear()
        this.paidInstalments.addAll(paidInstalments)

        // Forces a full refresh. The item count stays 4 whatever the list sizes, so an empty
        // section still shows its placeholder row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type checks make a holder of the wrong kind leave its row unbound rather than fail a
        // cast.
        if (position == 0) {
            if (holder is SummaryViewHolder) {
                holder.bind(summary)
            }
        } else {
            if (holder is InstalmentViewHolder) {

                when (position) {
                    1 -> {
                        // This string tag reaches OnReminderClickListener as its dueInstallments
                        // argument.
                        holder.bind(
                            dueInstalments, "due"
                        )
                    }
                    2 -> {
                        holder.bind(
                            upcomingInstalments, "upcoming"
                        )
                    }
                    3 -> {
                        holder.bind(
                            paidInstalments, "paid"
                        )
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_profile_payment_summary_item, parent, false)
            SummaryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_profile_payment_instalment_item, parent, false)
            InstalmentViewHolder(
                view,
                instalmentListener,
                reminderListener
            )
        }
    }

    /**
     * Always four rows, even when summary is null or every list is empty.
     */
    override fun getItemCount() = 4

    /**
     * There are two view types: 0 for the summary at position 0, and 1 for every section row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else
            return 1
    }


    interface OnInstalmentClickListener {
        fun onInstalmentClick(transaction: FeeTransaction)
    }

    interface OnReminderClickListener {
        fun onReminderClick(position: Int, sectionName: String, dueInstallments: String)
    }
}
