/*
 * Shows a paged list of credit history entries in a RecyclerView, one row per entry. The adapter
 * owns the list, which grows through addHistories or empties through clearHistories, and each is
 * followed by the matching change notification. Each bound row takes its date text from the
 * presenter's formatDate.
 */
package app.qualatro.inject

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.april2019.ls.R
import co.valmera.app.data.model.credit.CreditsHistory

import kotlin.math.abs

class CreditHistoryAdapter(
    private val creditHistories: ArrayList<CreditsHistory>,
    context: Context?,
    private val presenter: CreditHistoryPresenter<CreditHistoryView>
) :
    RecyclerView.Adapter<CreditHistoryAdapter.CreditHistoryViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getItemCount(): Int {
        return creditHistories.size
    }

    /**
     * Appends a page to the end. The inserted range starts at the old size, so with 20 rows
     * present and 20 added it notifies positions 20 to 39. An empty page notifies nothing.
     */
    fun addHistories(dataList: ArrayList<CreditsHistory>) {
        if (dataList.isNotEmpty()) {
            creditHistories.addAll(dataList)
            notifyItemRangeInserted(creditHistories.size - dataList.size, dataList.size)
        }
    }

    /**
     * Every row is removed, so no narrower change notification fits.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearHistories() {
        creditHistories.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CreditHistoryViewHolder, i: Int) {
        val creditHistory = creditHistories[i]
       // A negative amount takes precedence over the type, so -50 shows the debited text with 50.
       // Otherwise type "credit" picks the credited text and any other type the deducted text,
       // both with the raw amount.
       if(creditHistory.amount.toInt() < 0){
           holder.pointsText.text = holder.pointsText.context.getString(R.string.coins_debited, abs(creditHistory.amount.toInt()))
        } else if(creditHistory.type == "credit"){
            holder.pointsText.text = holder.pointsText.context.getString(R.string.coins_credited, creditHistory.amount)
        } else {
            holder.pointsText.text = holder.pointsText.context.getString(R.string.coins_deducted, creditHistory.amount)
        }
        holder.actionText.text = creditHistory.action
        holder.timeText.text = presenter.formatDate(creditHistory.createdAt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CreditHistoryViewHolder {
        val view = inflater.inflate(
            R.layout.row_credit_history, parent, false
        )
        return CreditHistoryViewHolder(view)
    }

    inner class CreditHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pointsText: TextView
        val actionText: TextView
        val timeText: TextView

        init {
            pointsText = itemView.findViewById(co.valmera.app.R.id.tv_points)
            actionText = itemView.findViewById(co.valmera.app.R.id.tv_action)
            timeText = itemView.findViewById(co.valmera.app.R.id.tv_time)
        }
    }

}
