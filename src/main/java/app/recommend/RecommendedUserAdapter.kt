/*
 * Lists recommendation recipients as capsule views with an optional remove icon, and taps on that
 * icon take recipients out of the backing list. The adapter works on the very list passed to its
 * constructor, not a copy, so removals and replaceRecipients change that caller-owned list.
 */
package app.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser

class RecommendedUserAdapter(private var context: Context,
                             var recipients: ArrayList<RecommendUser>,
                             private var removable:Boolean,
                             private var deleteListener: DeleteItemListener,
                             inflater: LayoutInflater = LayoutInflater.from(context)) :
    RecyclerView.Adapter<RecommendedUserAdapter.ItemHolder>() {


    interface DeleteItemListener{
    }

    override fun getItemCount(): Int {
        return recipients.size
    }

    /**
     * Clears and refills the existing list in place, then redraws every row.
     */
    fun replaceRecipients(receipients: ArrayList<RecommendUser>) {
        this.recipients.clear()
        this.recipients.addAll(receipients)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecommendedUserAdapter.ItemHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text =recipients[position].name

        // removable is fixed at construction, so every row shows or hides the icon the same way.
        if(removable){
            holder.removeIcon.visibility= View.VISIBLE
        }else{
            holder.removeIcon.visibility= View.GONE
        }
        // The position is captured at bind time; the full refresh after each removal rebinds all
        // rows, so their captured positions match the shortened list.
        holder.removeIcon.setOnClickListener { onRemoveClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedUserAdapter.ItemHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(co.april2019.ls.R.layout.item_capsule_click_to_remove, parent, false)
        return ItemHolder(view)
    }

    private fun onRemoveClick(position: Int, view: View) {
        // Guards against a tap arriving when the list is already empty.
        if (recipients.size < 1) {
            return
        }
        recipients.remove(recipients.get(position))
        notifyDataSetChanged()

    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val nameView: TextView = itemView.findViewById(co.april2019.ls.R.id.tv_name)
        val removeIcon: ImageView  = itemView.findViewById(co.april2019.ls.R.id.iv_remove)
    }

}
