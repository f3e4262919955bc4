/*
 * Shows each string of the list as one item_sms_info row, with its text written into that row's
 * info_tv view; the row count is the list size.
 */
package app.injector.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R

class SmsInfoAdapter(val infoList: List<String>) :
    RecyclerView.Adapter<SmsInfoAdapter.InfoViewHolder>() {

    override fun getItemCount(): Int = infoList.size

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.infoTv.text = infoList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_sms_info, parent, false
        )
        return InfoViewHolder(view)
    }

    inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val infoTv: AppCompatTextView = itemView.findViewById(R.id.info_tv)
    }
}
