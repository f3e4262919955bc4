/*
 * Lists folders with a radio button per row and keeps at most one selected, by position. setItems
 * appends a page and, while nothing is selected, looks for the folder whose id matches
 * selectedParentFolderId to preselect it. select moves the choice on a tap and redraws the old and
 * new rows. Both paths report the choice through onSelectionChanged. The row's open icon reports
 * onFolderChosen without changing the selection. clearItems drops all rows and the selection.
 */
package app.telrania

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.liveClasses.FolderDetailsResult

/**
 * The global live folders of a level: a tap on a row selects its folder (one at a time), the arrow opens
 * the folder's sub-folders. The folder whose id is [selectedParentFolderId] starts selected.
 */
class FolderStructureAdapter(
    private val folders: ArrayList<FolderDetailsResult>,
    private val listener: Listener,
    private val selectedParentFolderId: Int?
) : RecyclerView.Adapter<FolderStructureAdapter.FolderViewHolder>() {

    interface Listener {
        fun onFolderChosen(folder: FolderDetailsResult)
        fun onSelectionChanged(folder: FolderDetailsResult)
    }

    var selectedPosition: Int = -1
        private set

    /**
     * With no selection (-1) this throws, so read it only when selectedPosition isn't -1.
     */
    val selectedFolder: FolderDetailsResult
        get() = folders[selectedPosition]

    fun setItems(items: ArrayList<FolderDetailsResult>) {
        val start = folders.size
        folders.addAll(items)
        if (selectedPosition == -1) {
            // A null id never matches, even when selectedParentFolderId is null. With pages of 20,
            // a match at index 25 is found when the second page arrives.
            val index = folders.indexOfFirst { it.id != null && it.id == selectedParentFolderId }
            if (index != -1) {
                selectedPosition = index
                listener.onSelectionChanged(folders[index])
            }
        }
        // start is the old size: 20 rows plus 10 new ones inserts rows 20 to 29.
        notifyItemRangeInserted(start, items.size)
    }

    fun clearItems() {
        folders.clear()
        selectedPosition = -1
        // Every row is gone, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder =
        FolderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_global_folder, parent, false))

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        holder.name.text = folder.name
        holder.select.isChecked = position == selectedPosition
        // The position is read at tap time, not at bind time, so it stays right after inserts;
        // NO_POSITION is ignored in select.
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.select.setOnClickListener { select(holder.bindingAdapterPosition) }
        // The folder is the one bound to this row at bind time.
        holder.open.setOnClickListener { listener.onFolderChosen(folder) }
    }

    private fun select(position: Int) {
        // A tap on the selected row does nothing, so onSelectionChanged isn't sent twice.
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        // -1 means no earlier row to redraw.
        if (previous != -1) notifyItemChanged(previous)
        notifyItemChanged(position)
        listener.onSelectionChanged(folders[position])
    }

    class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvFolderName)
        val select: RadioButton = itemView.findViewById(R.id.rbSelectFolder)
        val open: ImageView = itemView.findViewById(R.id.ivOpenFolder)
    }
}
