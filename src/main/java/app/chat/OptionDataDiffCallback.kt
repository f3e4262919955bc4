/*
 * Tells DiffUtil that two OptionData entries are the same item when their index matches, and
 * unchanged only when the whole objects are equal.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil

import co.valmera.app.data.model.antmedia.OptionData

class OptionDataDiffCallback : DiffUtil.ItemCallback<OptionData>() {
    override fun areItemsTheSame(oldItem: OptionData, newItem: OptionData): Boolean {
        return oldItem.index == newItem.index
    }

    override fun areContentsTheSame(oldItem: OptionData, newItem: OptionData): Boolean {
        return oldItem == newItem
    }
}
