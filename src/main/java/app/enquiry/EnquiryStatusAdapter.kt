/*
 * Shows each EnquiryStatus as a row with its name and a circle drawable tinted with the status
 * colorCode, and reports row taps to an optional listener. Each view holder wires a click on its
 * row layout to handleItemClick, which looks up the status at the holder's current adapter
 * position in the same list the adapter binds from.
 */
package app.enquiry

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.enquiry.EnquiryStatus
import com.github.siyamed.shapeimageview.CircularImageView
import app.deeplink.ErrorLogger
import app.ui.base.PermissionViewHolder
import java.util.ArrayList

class EnquiryStatusAdapter(
    val context: Context,
    private val enquiryStatuses: ArrayList<EnquiryStatus>
) :
    RecyclerView.Adapter<EnquiryStatusAdapter.EnquiryStatusViewHolder>() {

    /**
     * Set by the caller; while it is null, taps are ignored.
     */
    var listener: OnStatusClickListener? = null

    override fun getItemCount(): Int = enquiryStatuses.size

    override fun onBindViewHolder(holder: EnquiryStatusViewHolder, position: Int) {
        val status = enquiryStatuses[position]
        holder.apply {
            optionText.text = status.name
            optionIcon.setImageDrawable(
                ErrorLogger.getDrawable(R.drawable.shape_circle_color_primary, this@EnquiryStatusAdapter.context)
            )
            // Color.parseColor throws IllegalArgumentException for a colorCode it cannot parse, so
            // each status needs a valid color string.
            optionIcon.setColorFilter(Color.parseColor(status.colorCode))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnquiryStatusViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_enquiry_options, parent, false)
        return EnquiryStatusViewHolder(context, view)
    }

    inner class EnquiryStatusViewHolder(context: Context?, itemView: View) :
        PermissionViewHolder(context, itemView) {
        val optionText: TextView = itemView.findViewById(R.id.tv_option)
        val optionIcon: CircularImageView = itemView.findViewById(R.id.iv_option)
        val optionLayout: LinearLayout = itemView.findViewById(R.id.ll_option)

        init {
            optionLayout.setOnClickListener {
                handleItemClick()
            }
        }

        /**
         * Safely handles item click events
         */
        fun handleItemClick() {
            // adapterPosition is NO_POSITION while the holder is not bound to an item, for example
            // during removal, and the tap is then dropped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener?.onStatusSelected(enquiryStatuses[position])
            }
        }
    }

    interface OnStatusClickListener {
        fun onStatusSelected(status: EnquiryStatus)
    }
}
