/*
 * Shows a list of LiveInfo entries in a RecyclerView. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder passes the entry at the given position to that holder's bind,
 * which fills the title, text and icon views. The list handed to the constructor is read directly,
 * so its size is the item count, and changes to it only appear after the adapter is notified.
 */
package app.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.liveClasses.LiveInfo
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat

class LiveInfoAdapter (private val liveInfoList: ArrayList<LiveInfo>) :
    RecyclerView.Adapter<LiveInfoAdapter.LiveInfoViewHolder>() {

    inner class LiveInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row's views are looked up once when the holder is created and reused on every later
         * bind.
         */
        val iconView: ImageView = itemView.findViewById(R.id.iv_live_info_icon)
        val titleView: TextView = itemView.findViewById(R.id.tv_live_info_title)
        val textView: TextView = itemView.findViewById(R.id.tv_live_info_text)

        init {
            val layout: ConstraintLayout = itemView.findViewById(R.id.ll_live_video_info)
            // Reads the clicked position without acting on it
            itemView.setOnClickListener {
                val pos = bindingAdapterPosition
            }
        }

        fun bind(info: LiveInfo) {
            titleView.text = info.title
            textView.text = info.text
            // The ic_person drawable is resolved from the row's context and passed along with the
            // entry's icon value.
            ViewUtils.loadImage(
                iconView, info.icon, ContextCompat.getDrawable(itemView.context, R.drawable.ic_person)
            )
        }
    }

    override fun getItemCount(): Int = liveInfoList.size

    override fun onBindViewHolder(
        holder: LiveInfoViewHolder,
        position: Int
    ) {
        // The position comes from the RecyclerView and must lie within the list's current size.
        liveInfoList[position].let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveInfoViewHolder {
        return LiveInfoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_live_video_bottomsheet_info, parent, false)
        )
    }
}
