/*
 * Binds each Selectable to a row showing its name and, optionally, a check mark, and reports taps
 * by item id rather than by position. It reads the list it was given directly, so the owner
 * changes that list and then notifies the adapter.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ui.base.Selectable

/**
 * A list of named items of which one is picked: a tap hands the item's id to [onItemSelected].
 * With [showSelectedMark] the item marked selected shows its check mark.
 */
class SelectSingleItemAdapterNew(
    context: Context?,
    private val items: ArrayList<Selectable>,
    private val showSelectedMark: Boolean,
    private val onItemSelected: (String) -> Unit
) : RecyclerView.Adapter<SelectSingleItemAdapterNew.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(inflater.inflate(R.layout.item_select_single, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.itemName
        // The mark shows only when the adapter was built with showSelectedMark and the item is
        // selected; otherwise every mark is hidden.
        holder.selectedMark.visibility = if (showSelectedMark && item.isSelected) View.VISIBLE else View.GONE
        // The tap only reports the id; the adapter itself changes no item's selection.
        holder.itemView.setOnClickListener { onItemSelected(item.itemId) }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedMark: View = itemView.findViewById(R.id.rl_selected)
        val name: TextView = itemView.findViewById(R.id.tv_name)
    }
}
