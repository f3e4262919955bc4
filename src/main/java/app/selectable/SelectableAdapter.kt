/*
 * Lists Selectable items with checkboxes and supports case-insensitive name filtering. Selection
 * is kept by itemId in selectedItems, separate from the filtered rows, so a checked item stays
 * checked while it is filtered out of view. Each filter call rebuilds filteredData from the full
 * list, reports the new count to the listener and redraws. Checkbox changes reach the map through
 * a SelectionListener created in each bind.
 */
package app.selectable

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ui.base.Selectable

class SelectableAdapter(private var data: ArrayList<Selectable>) : RecyclerView.Adapter<SelectableViewHolder>() {

    /**
     * Maps itemId to item; it is the only record of what is checked once the adapter is built.
     */
    private var selectedItems: HashMap<String, Selectable> = hashMapOf()
    private var filteredData: ArrayList<Selectable> = arrayListOf()
    private var listener: FilterCountListener? = null

    init {
        // Seeds the map from items already flagged as selected; for duplicate ids the first one is
        // kept.
        for(selectable in data) if(selectable.isSelected && !selectedItems.containsKey(selectable.itemId)) selectedItems[selectable.itemId] = selectable
        // Fills filteredData with every item; no count is reported because no listener can be set
        // yet.
        filter("")
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    /**
     * Adds items to the map without redrawing, so rows already on screen keep their old checkbox
     * state until they are bound again.
     */
    fun addSelected(selectedItems : ArrayList<Selectable>){
        for(item in selectedItems){
            this.selectedItems[item.itemId] = item
        }
    }

    fun filter(text: String) {
        if (TextUtils.isEmpty(text)) {
            filteredData.clear()
            filteredData.addAll(data)
        } else {
            filteredData.clear()
            val filteredList: MutableList<Selectable> = arrayListOf()
            for (model in data) {
                // Substring match ignoring case: the text "mat" keeps "Mathematics" and "Format"
                // but not "Science".
                if (model.itemName.contains(text, ignoreCase = true)) {
                    filteredList.add(model)
                }
            }
            filteredData.addAll(filteredList)
        }
        listener?.onCountChanged(filteredData.size)
        notifyDataSetChanged()
    }

    /**
     * Returns the live map, so changes the caller makes affect the adapter too.
     */
    fun getSelectedItems() : HashMap<String, Selectable> {
        return selectedItems
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        // The checked state comes from the map, not from the item's own isSelected flag.
        holder.bind(filteredData[position], selectedItems.containsKey(filteredData[position].itemId), object : SelectionListener{
            override fun onSelectionChanged(selectable: Selectable, selected: Boolean) {
                if(selected) selectedItems[selectable.itemId] = selectable
                else selectedItems.remove(selectable.itemId)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_multiple_selectable_item_with_image, parent, false)
        return SelectableViewHolder(view)
    }

    fun setFilterCountListener(listener: FilterCountListener) {
        this.listener = listener
    }

    interface FilterCountListener {
        fun onCountChanged(count: Int)
    }
}
