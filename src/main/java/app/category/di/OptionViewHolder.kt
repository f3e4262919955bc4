/*
 * Binds one option chip and toggles its selection on tap. The callback receives the option and its
 * adapter position and returns whether the option is now selected, so its answer, not the previous
 * state, decides. updateSelection writes that result into option.isSelected and restyles the chip.
 * applyOptionStyle in bind reads isSelected, so a rebind shows the last tapped state.
 */
package app.category.di

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutOptionsItemBinding
import co.april2019.ls.R
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.utils.ViewUtils

class OptionViewHolder(
    private val binding: LayoutOptionsItemBinding,
    private val itemClickedCallback: (Option, Int) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only carries the callback's answer into updateSelection; because holders are reused, it can
     * still hold options from earlier binds.
     */
    private val selectedOptions = HashSet<Option>()

    fun bind(option: Option) {
        applyOptionStyle(option, binding)

        binding.tvName.text = option.name
        binding.root.setOnClickListener { v ->
            if (itemClickedCallback.invoke(option,bindingAdapterPosition)) {
                selectedOptions.add(option)
            } else {
                selectedOptions.remove(option)
            }
            updateSelection(option, binding)
        }
    }

    fun applyOptionStyle(option: Option, binding: LayoutOptionsItemBinding) {
        if (option.isSelected) {
            ViewUtils.setTextColors(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.llOptions.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.shape_rectangle_filled_dark_blue_solid_r4
            )
        } else {
            ViewUtils.setTextColors(binding.tvName, "#00688F", "#00688F")
            binding.llOptions.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.shape_rectangle_filled_dark_blue_outline_r4
            )
        }
    }

    fun updateSelection(
        option: Option,
        binding: LayoutOptionsItemBinding
    ) {
        if (selectedOptions.contains(option)) {
            option.isSelected = true
            ViewUtils.setTextColors(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.llOptions.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.shape_rectangle_filled_dark_blue_solid_r4
            )
        } else {
            option.isSelected = false
            ViewUtils.setTextColors(binding.tvName, "#00688F", "#00688F")
            binding.llOptions.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.shape_rectangle_filled_dark_blue_outline_r4
            )
        }
    }

}
