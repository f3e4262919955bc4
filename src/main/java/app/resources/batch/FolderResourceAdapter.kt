/*
 * Shows folders and resources in one RecyclerView list, with all folders first and all resources
 * after them. A position below folders.size is a folder; any other position maps to
 * resources[position - folders.size]. The adapter keeps and changes the same list objects it was
 * given. Each add or clear redraws the whole list.
 */
package app.resources.batch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemFolderBinding
import binding.ItemResourceBinding
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.resources.ResourceItem

class FolderResourceAdapter(
    foldersList: MutableList<FolderModel>,
    resourcesList: MutableList<ResourceItem>,
    listener: ResourceActionListener,
    isSelectable: Boolean,
    isEditable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val folders = foldersList
    private val resources = resourcesList
    private val listener = listener
    private val isSelectable = isSelectable
    private val isEditable = isEditable


    /**
     * The adapter itself calls none of these methods; it passes the listener whole to each view
     * holder's bind.
     */
    interface ResourceActionListener {
        fun onResourceClicked(resource: ResourceItem)
        fun onResourceLongPressed(resource: ResourceItem)
        fun onResourceShareRequested(resource: ResourceItem)
        fun onResourceRenameRequested(resource: ResourceItem, position: Int)
        fun onResourceDeleteRequested(resource: ResourceItem)
        fun onFolderClicked(folder: FolderModel)
        fun onFolderOpened(folder: FolderModel)
        fun onFolderEdited(folder: FolderModel)
        fun formatName(folderName: String): String?
        fun canSelect(): Boolean
        fun canEdit(): Boolean
        fun isReadOnly(): Boolean
        fun canDelete(): Boolean
        fun canShare(): Boolean
        fun getEmptyMessage(): String
    }

    /**
     * These values must match the literals that getItemViewType returns.
     */
    companion object {
        private const val VIEW_TYPE_FOLDER = 0
        private const val VIEW_TYPE_RESOURCE = 1


    }

    /**
     * Folders and resources are counted together, so both lists together give the size of the
     * adapter.
     */
    override fun getItemCount(): Int {
        return this.folders.size + this.resources.size
    }

    /**
     * Returns 0 or 1 directly, which equal VIEW_TYPE_FOLDER and VIEW_TYPE_RESOURCE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < this.folders.size) 0 else 1
    }

    /**
     * Appended folders come before every resource, so every resource position moves down by the
     * number of folders added.
     */
    fun addFolders(folders: ArrayList<FolderModel>) {
        this.folders.addAll(folders)
        this.notifyDataSetChanged()
    }

    fun addResources(videoList: ArrayList<ResourceItem>) {
        this.resources.addAll(videoList)
        this.notifyDataSetChanged()
    }

    fun clearAll() {
        this.folders.clear()
        this.resources.clear()
        this.notifyDataSetChanged()
    }

    /**
     * The position is an adapter position. With 3 folders, position 5 renames resources[2]. A
     * position below folders.size gives a negative index and throws.
     */
    fun updateTitle(updatedName: String, position: Int) {
        val resource = resources[position - folders.size]
        resource.title = updatedName
        notifyItemChanged(position)
    }

    /**
     * The holder's type, not the position, chooses the list. This relies on getItemViewType and
     * onCreateViewHolder agreeing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderViewHolder) {
            holder.bind(folders[position], listener, isSelectable, isEditable)
        } else if (holder is ResourceViewHolder) {
            holder.bind(resources[position - folders.size], listener, isSelectable, isEditable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_FOLDER -> {
                val folderBinding = ItemFolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return FolderViewHolder(folderBinding)
            }

            VIEW_TYPE_RESOURCE -> {
                val resourceBinding = ItemResourceBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return ResourceViewHolder(resourceBinding)
            }
        }
        // Reached only for a view type other than the two constants.
        throw Exception("Invalid ViewType")
    }
}
