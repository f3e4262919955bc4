/*
 * Shows OptionData rows in one of two layouts chosen by useOptionLayout: clickable option rows
 * that report the tapped item to optionSelectListener, or participant rows that display the
 * selection but ignore touches. The flag decides both the view type and the inflated binding.
 * onBindViewHolder casts the binding according to the view type, so the two must agree.
 * ListAdapter diffs submitted lists with OptionDataDiffCallback.
 */
package app.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.OptionItemBinding
import app.binding.ParticipantItemBinding
import co.valmera.app.data.model.antmedia.OptionData

class OptionListAdapter(
    private val optionSelectListener: (OptionData) -> Unit
) : ListAdapter<OptionData, OptionListAdapter.BindingViewHolder>(OptionDataDiffCallback()) {

    private val optionViewType = 1337
    private val participantViewType = 1338
    /**
     * Changing this flag triggers no notify call, so rows already on screen keep their layout
     * until the adapter is refreshed.
     */
    var useOptionLayout: Boolean = true

    override fun getItemViewType(position: Int): Int {
        return if (useOptionLayout) optionViewType else participantViewType
    }

    // The layout follows the current flag rather than the requested view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = if (useOptionLayout) {
            OptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ParticipantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return BindingViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val itemData = getItem(position)
        when (holder.itemViewType) {
            optionViewType -> {
                // If the binding does not match the view type, the cast yields null and the row is
                // left unbound.
                val binding = holder.binding as? OptionItemBinding
                binding?.let {
                    it.item = itemData
                    it.executePendingBindings()
                    // Comparing against true treats a null isSelected as not selected.
                    it.root.isSelected = true == itemData.isSelected
                    it.root.setOnClickListener { view ->
                        optionSelectListener(itemData)
                    }
                }
            }
            participantViewType -> {
                val binding = holder.binding as? ParticipantItemBinding
                binding?.let {
                    it.item = itemData
                    it.executePendingBindings()
                    it.optionLayout.isSelected = true == itemData.isSelected
                    // Consume every touch so the shown selection cannot be changed
                    it.optionLayout.setOnTouchListener { view, motionEvent ->
                        return@setOnTouchListener true
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Holds either binding type behind the common ViewBinding interface, using its root as the
     * item view.
     */
    inner class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
