/*
 * Binds the overview row at the top of the payments list. It shows the unpaid total, the fees
 * total and the paid total from a StudentSummary.
 */
package app.payments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.utils.CurrencyFormatter

class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var order: TextView = itemView.findViewById(R.id.order)
    var sectionName: TextView = itemView.findViewById(R.id.sectionName)
    var dueAmount: TextView = itemView.findViewById(R.id.tv_due_amount)
    var upcomingAmount: TextView = itemView.findViewById(R.id.tv_upcoming_amount)
    var paidAmount: TextView = itemView.findViewById(R.id.tv_paid_amount)

    fun bind(summary: StudentSummary?) {

        // At position 0 this shows "1".
        order.text = (adapterPosition + 1).toString()
        sectionName.text = ValmeraApplication.context.getString(R.string.overview)
        try {
            dueAmount.text = CurrencyFormatter.getInstance().formatCurrency(summary?.totalUnpaid.toString(), 0)
            upcomingAmount.text =
                CurrencyFormatter.getInstance().formatCurrency(summary?.totalFees?.toString(), 0)
            paidAmount.text = CurrencyFormatter.getInstance().formatCurrency(summary?.totalPaid?.toString(), 0)

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

    }
}
