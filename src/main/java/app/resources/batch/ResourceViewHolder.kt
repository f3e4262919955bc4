package app.resources.batch

import androidx.recyclerview.widget.RecyclerView
import binding.ItemResourceBinding
import co.valmera.app.data.model.resources.ResourceItem

/** A resource row: a tap opens the resource, a long press opens its options where editing is allowed. */
class ResourceViewHolder(private val binding: ItemResourceBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(resource: ResourceItem, listener: FolderResourceAdapter.ResourceActionListener, isSelectable: Boolean, isEditable: Boolean) {
        binding.tvResourceTitle.text = resource.title
        // A tap always opens the resource, whatever isSelectable says.
        itemView.setOnClickListener { listener.onResourceClicked(resource) }
        itemView.setOnLongClickListener {
            if (isEditable && listener.canEdit()) listener.onResourceLongPressed(resource)
            // The long press is consumed whenever the row is editable, even when the listener's
            // canEdit is false.
            isEditable
        }
    }
}
