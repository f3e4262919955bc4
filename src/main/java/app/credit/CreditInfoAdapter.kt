/*
 * Shows credit entries in a RecyclerView, one row per item with its text and amount. RecyclerView
 * takes the size from getItemCount, inflates rows in onCreateViewHolder and fills them in
 * onBindViewHolder, while replaceItems swaps the data and redraws every row.
 */
package app.credit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.credit.CreditInfo

class CreditInfoAdapter(creditInfoItems: ArrayList<CreditInfo.CreditInfoItem>, context: Context?) :
    RecyclerView.Adapter<CreditInfoAdapter.CreditInfoViewHolder>() {
    /**
     * The constructor's list is kept by reference, not copied, so replaceItems also empties and
     * refills the caller's own list.
     */
    private val items: ArrayList<CreditInfo.CreditInfoItem> = creditInfoItems
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CreditInfoViewHolder, position: Int) {
        holder.reasonText.setText(items[position].text)
        // The amount is turned into a string so the TextView shows it as text.
        holder.creditsText.setText(items[position].amount.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditInfoViewHolder {
        val view = inflater.inflate(R.layout.row_credit_info, parent, false)
        return CreditInfoViewHolder(view)
    }

    fun replaceItems(creditInfoItems: ArrayList<CreditInfo.CreditInfoItem>) {
        items.clear()
        items.addAll(creditInfoItems)
        notifyDataSetChanged()
    }

    inner class CreditInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reasonText: TextView = itemView.findViewById(co.valmera.app.R.id.tv_reason)
        val creditsText: TextView = itemView.findViewById(co.valmera.app.R.id.tv_num_credits)
    }
}
