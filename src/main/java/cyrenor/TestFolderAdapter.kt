/*
 * Shows a paged list of tests and folders, one row each from R.layout.item_global_folder, and
 * keeps at most one selected position. Pages arrive through setItems, which appends to the very
 * list the caller passed in, and reset empties that list and clears the selection. Binding decides
 * for each row whether the radio button and open icon show, sends row taps to the listener and
 * radio taps to select. getSelectedItem then reads back the chosen row.
 */
package cyrenor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.freeresources.TestFolderListItem

/**
 * The tests and folders to pick from. A tap hands the row to [Listener.onItemClicked]; in the custom build
 * type a folder can also be selected (one at a time) for the done button.
 */
class TestFolderAdapter(
    private val items: ArrayList<TestFolderListItem>,
    private val listener: Listener
) : RecyclerView.Adapter<TestFolderAdapter.ItemViewHolder>() {

    interface Listener {
        fun isCustomBuildType(): Boolean
        fun onItemClicked(item: TestFolderListItem)
    }

    /**
     * Stays -1 (NO_POSITION) while nothing is selected, and survives appends, since those add rows
     * only after the existing positions.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * getOrNull turns NO_POSITION into null instead of an index error.
     */
    fun getSelectedItem(): TestFolderListItem? = items.getOrNull(selectedPosition)

    /** Appends a page. */
    fun setItems(newItems: ArrayList<TestFolderListItem>) {
        val start = items.size
        items.addAll(newItems)
        // Notifies only the new range: with 10 rows and a page of 5, positions 10 to 14.
        notifyItemRangeInserted(start, newItems.size)
    }

    fun reset() {
        items.clear()
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_global_folder, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The type compares case-insensitively, so "Folder" counts too; the radio shows only for
        // folders in the custom build type.
        val isFolder = item.type.equals("folder", ignoreCase = true)
        holder.name.text = item.name
        holder.select.visibility = (isFolder && listener.isCustomBuildType()).toVisibility()
        holder.select.isChecked = position == selectedPosition
        // Reads the holder's position at click time, since the row may have moved after it was
        // bound.
        holder.select.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.open.visibility = isFolder.toVisibility()
        holder.itemView.setOnClickListener { listener.onItemClicked(item) }
    }

    private fun select(position: Int) {
        // Ignores a holder no longer in the adapter and a repeat tap on the already selected row.
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        // Rebinding the old row unchecks its radio; on the first selection there is no old row.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvFolderName)
        val select: RadioButton = itemView.findViewById(R.id.rbSelectFolder)
        val open: ImageView = itemView.findViewById(R.id.ivOpenFolder)
    }
}
