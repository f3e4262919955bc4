/*
 * Binds one marketing filter tag row and handles selection across the shared tag list. A click on
 * an unselected tag marks it, restyles the row and reports the tag and its position through the
 * callback. It then clears every other selected tag and asks the adapter to rebind those rows. The
 * clicked tag is left as the only selected one.
 */
package marketing

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import databinding.ItemMarketingFilterTagBinding

class MarketingFilterTagViewHolder(
    private val binding: ItemMarketingFilterTagBinding,
    private val selectedColor: Int,
    private val callBack: (MarketingFilterTag, Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(tagList: ArrayList<MarketingFilterTag>) {
        val item = tagList[bindingAdapterPosition]
        binding.tvTag.text = item.displayName

        binding.root.setOnClickListener {
            // Clicking a tag that is already selected does nothing, so tapping it again cannot
            // deselect it.
            if (item.isSelected)
                return@setOnClickListener
            item.isSelected = !item.isSelected
            updateTagStyle(binding.tvTag, item.isSelected)
            callBack.invoke(item, bindingAdapterPosition)
            tagList.forEachIndexed { index, marketingFilterTag ->
                if (marketingFilterTag.id != item.id) {
                    if (marketingFilterTag.isSelected) {
                        marketingFilterTag.isSelected = false
                        bindingAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        // Styling runs on every bind, so a recycled view shows this item's state rather than the
        // previous item's.
        updateTagStyle(binding.tvTag, item.isSelected)
    }

    private fun updateTagStyle(textView: TextView, isSelected: Boolean) {
        textView.setBackgroundColor(if (isSelected) selectedColor else Color.WHITE)
        textView.setTextColor(if (isSelected) Color.WHITE else Color.GRAY)
    }
}
