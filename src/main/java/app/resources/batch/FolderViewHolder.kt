package app.resources.batch

import androidx.recyclerview.widget.RecyclerView
import binding.ItemFolderBinding
import co.valmera.app.data.model.freeresources.FolderModel

/** A folder row: a tap opens the folder (or picks it when picking), a long press edits it where editing is allowed. */
class FolderViewHolder(private val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(folder: FolderModel, listener: FolderResourceAdapter.ResourceActionListener, isSelectable: Boolean, isEditable: Boolean) {
        // A null name stays null, and a null from formatName falls back to the raw name.
        binding.tvFolderName.text = folder.name?.let { listener.formatName(it) } ?: folder.name
        itemView.setOnClickListener {
            if (isSelectable && listener.canSelect()) listener.onFolderClicked(folder) else listener.onFolderOpened(folder)
        }
        itemView.setOnLongClickListener {
            if (isEditable && listener.canEdit()) listener.onFolderEdited(folder)
            // The long press is consumed whenever the row is editable, even when the listener's
            // canEdit is false.
            isEditable
        }
    }
}
