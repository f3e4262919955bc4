/*
 * Binds one selectable row: a name and a checkbox. A tap anywhere on the row toggles the checkbox,
 * and that change reaches the listener set in bind.
 */
package app.selectable

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ui.base.Selectable

class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var nameText: TextView? = null
    private var checkBox: CheckBox? = null

    init {
        nameText = itemView.findViewById(R.id.tv_selectable_name)
        checkBox = itemView.findViewById(R.id.cb_selectable)
        // The click only flips the checkbox; the change is reported by the checked-change listener
        // attached in bind.
        itemView.setOnClickListener {
            checkBox?.run {
                isChecked = !isChecked
            }
        }
    }

    fun bind(selectable: Selectable, isSelected: Boolean, listener: SelectionListener) {
        nameText?.run { text = selectable.itemName }
        // Detach the listener so restoring the state does not report a change
        checkBox?.run { setOnCheckedChangeListener(null) }
        checkBox?.run{ this.isChecked = isSelected }
        checkBox?.run {
            // Reports each later user toggle together with the item this holder is bound to.
            setOnCheckedChangeListener { buttonView, isChecked ->
                listener.onSelectionChanged(selectable, isChecked)
            }
        }
    }
}
