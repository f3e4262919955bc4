/*
 * RecyclerView adapter that lists SoldaNix settings entries, each row with an upper-cased label
 * and an on/off switch. It edits the backing list in place: switch toggles write isActive as 1 or
 * 0, and drag moves reorder the entries. After editing, the list holds both the new order and the
 * new flags. Through ItemMoveListener it also restyles the row picked up for dragging, and it
 * remembers that row so a later call with no holder can restyle it again.
 */
package app.soldanix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.april2019.ls.R
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings

import itemtouch.ItemMoveListener

import java.util.ArrayList

class SoldaNixAdapter(
        val context: Context,
        var soldaNix: ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel>
) : RecyclerView.Adapter<SoldaNixAdapter.BatchTabViewHolder>(), ItemMoveListener {

    /**
     * Last holder passed to onSelectedChanged; it keeps its value when later calls pass null.
     */
    private var currentHolder: RecyclerView.ViewHolder? = null


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.let {
            currentHolder = viewHolder
        }

        // Throws if the first call ever made passes a null holder, because nothing has been
        // remembered yet.
        currentHolder!!.itemView.apply {
            // A pos of 0 hides the indicator and icon; any other value shows the indicator and the
            // hamburger icon.
            if (pos == 0) {
                findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_batch_tabs_icon).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_batch_tabs_icon).setImageResource(R.drawable.ic_hamburger_menu)
                findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_batch_tabs_icon).visibility = View.VISIBLE
            }
        }
    }

    override fun onBindViewHolder(holder: BatchTabViewHolder, position: Int) {
        val batchTab = soldaNix[position]

        val tabId = batchTab.id

        // Removes a listener left over from the recycled row first, so the isChecked assignments
        // below cannot write into a different entry.
        holder.toggleSwitch.setOnCheckedChangeListener(null)

        // Rows whose id equals Integer.MAX_VALUE are shown half transparent and disabled, with no
        // switch.
        if (tabId != null && tabId == Integer.MAX_VALUE) {
            holder.parentLayout.isEnabled = false
            holder.parentLayout.alpha = 0.5f
            holder.toggleSwitch.visibility = View.GONE
        } else {
            holder.parentLayout.isEnabled = true
            holder.parentLayout.alpha = 1f
            holder.toggleSwitch.apply {
                visibility = View.VISIBLE
                holder.iconView.visibility = View.GONE
                isChecked = batchTab.isActive == 1
                setOnCheckedChangeListener { buttonView, isChecked ->
                    val currentPosition = holder.adapterPosition
                    // NO_POSITION means the row is no longer tied to an entry, so the toggle is
                    // dropped.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onTabActiveChanged(currentPosition, buttonView, isChecked)
                    }
                }
            }
        }

        holder.apply {
            labelView.isAllCaps = true

            labelView.text = batchTab.label

            // This later assignment sets the shown state: a null or any non-zero isActive shows as
            // on, and 0 shows as off.
            toggleSwitch.isChecked = (batchTab.isActive == null || batchTab.isActive != 0)
        }
    }

    /**
     * Stores the switch state in the backing list as 1 for on and 0 for off.
     */
    private fun onTabActiveChanged(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            soldaNix[position].isActive = 1
        } else {
            soldaNix[position].isActive = 0
        }
    }

    /**
     * Moves one entry by removing it and inserting it at the target index; for example, moving
     * index 1 to index 3 turns [A, B, C, D] into [A, C, D, B]. It returns true even when both
     * holders are the same.
     */
    override fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder): Boolean {
        val item = soldaNix[fromPosition.adapterPosition]
        if (fromPosition != toPosition) {
            soldaNix.removeAt(fromPosition.adapterPosition)
            soldaNix.add(toPosition.adapterPosition, item)
            notifyItemMoved(fromPosition.adapterPosition, toPosition.adapterPosition)
        }
        return true
    }

    override fun getItemCount(): Int {
        return soldaNix.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTabViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_batch_tabs, parent, false)

        return BatchTabViewHolder(view)
    }

    fun setBatchType(batchType: String) {
    }

    /**
     * Caches each child view once per holder, so onBindViewHolder does no lookups.
     */
    inner class BatchTabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parentLayout: LinearLayout = view.findViewById(R.id.ll_batch_tabs_parent)
        val labelView: TextView = view.findViewById(R.id.tv_batch_tabs_label)
        val indicatorView: View = view.findViewById(R.id.v_batch_tabs_indicator)
        val iconView: ImageView = view.findViewById(R.id.iv_batch_tabs_icon)
        val toggleSwitch: Switch = view.findViewById(R.id.switch_batch_tab)

        init {
            parentLayout.setBackgroundResource(R.drawable.shape_rectangle_elevated)
        }
    }
}
