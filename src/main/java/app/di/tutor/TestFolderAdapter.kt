/*
 * Binds folder and test items to item_test_folder rows. An item whose type equals "folder",
 * ignoring case, is a folder: it gets the folder icon, opens on tap and uses the folder menu.
 * Every other type is handled as a test. On each bind the adapter asks the listener for the
 * search, filter and header state, so a change there shows only on rows bound later. addItems
 * appends and reports just the inserted range; clear empties the list.
 */
package app.di.tutor

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.freeresources.TestFolderListItem

/**
 * The folders and tests of a test folder. A tap opens a folder or hands a test to [TestFolderActionListener.onItemClick];
 * the options button offers a folder's edit/delete, or a test's details, edit, share, stats and delete.
 * Options are not offered while searching or picking (filter mode) or on the announcements list; the search
 * query is shown bold in the names.
 */
class TestFolderAdapter(
    private val items: ArrayList<TestFolderListItem>,
    private val listener: TestFolderActionListener
) : RecyclerView.Adapter<TestFolderAdapter.TestFolderViewHolder>() {

    /**
     * Besides the click callbacks, the listener supplies the state every bind reads: the search
     * flag, the query, filter mode and the announcements header.
     */
    interface TestFolderActionListener {
        fun onItemClick(item: TestFolderListItem)
        fun onOpenFolderClick(item: TestFolderListItem)
        fun onFolderEditClick(item: TestFolderListItem)
        fun onDeleteFolderClick(item: TestFolderListItem)
        fun onMoreOptionsClick(item: TestFolderListItem)
        fun onEditClick(item: TestFolderListItem)
        fun onShareClick(item: TestFolderListItem)
        fun onStatsClick(item: TestFolderListItem)
        fun onDeleteTestClick(item: TestFolderListItem)
        fun isSearchActive(): Boolean
        val searchQuery: String
        val isFilterMode: Boolean
        val isAnnouncementsHeaderVisible: Boolean
    }

    fun addItems(newItems: List<TestFolderListItem>) {
        // The old size is the first new position. With 20 items and 20 added, positions 20 to 39
        // are reported as inserted.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestFolderViewHolder =
        TestFolderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_folder, parent, false))

    override fun onBindViewHolder(holder: TestFolderViewHolder, position: Int) {
        val item = items[position]
        val isFolder = item.type.equals("folder", ignoreCase = true)
        holder.icon.setImageResource(if (isFolder) R.drawable.ic_folder_new else R.drawable.ic_test_new)
        holder.name.text = highlight(item.name.orEmpty(), listener.searchQuery)
        holder.itemView.setOnClickListener {
            if (isFolder) listener.onOpenFolderClick(item) else listener.onItemClick(item)
        }
        holder.options.visibility = (!listener.isSearchActive() && !listener.isFilterMode
                && !listener.isAnnouncementsHeaderVisible).toVisibility()
        holder.options.setOnClickListener { showOptions(it, item, isFolder) }
    }

    private fun showOptions(anchor: View, item: TestFolderListItem, isFolder: Boolean) {
        val menu = PopupMenu(anchor.context, anchor)
        // Folders and tests inflate different menus. The shared ids option_edit and option_delete
        // go to the folder or test callback depending on isFolder.
        menu.inflate(if (isFolder) R.menu.menu_test_folder_options else R.menu.menu_test_options)
        menu.setOnMenuItemClickListener { option ->
            when (option.itemId) {
                R.id.option_edit -> if (isFolder) listener.onFolderEditClick(item) else listener.onEditClick(item)
                R.id.option_delete -> if (isFolder) listener.onDeleteFolderClick(item) else listener.onDeleteTestClick(item)
                R.id.option_details -> listener.onMoreOptionsClick(item)
                R.id.option_share -> listener.onShareClick(item)
                R.id.option_stats -> listener.onStatsClick(item)
                else -> return@setOnMenuItemClickListener false
            }
            // Only the ids matched above reach this point. Any other id has already returned
            // false, so the click counts as unhandled.
            true
        }
        menu.show()
    }

    private fun highlight(name: String, query: String): CharSequence {
        // An empty query would match at index 0, so it is treated as no match. Otherwise the first
        // case-insensitive match is made bold. For example, "Unit Test" with query "test" bolds
        // characters 5 to 8.
        val start = if (query.isEmpty()) -1 else name.indexOf(query, ignoreCase = true)
        if (start < 0) return name
        return SpannableString(name).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Each holder looks up its views once, so binds do not search the row again.
     */
    class TestFolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val options: ImageView = itemView.findViewById(R.id.iv_options)
    }
}
