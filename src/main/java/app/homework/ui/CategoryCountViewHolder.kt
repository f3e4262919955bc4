/*
 * Binds a header row that shows a homework category's label and its count. The title and subtitle
 * are hidden once when the holder is created. bindCategoryCount lowercases the item's category,
 * uses it to choose the label string, and uses it again as the key into the count map.
 */
package app.homework.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeworkHeaderBinding
import co.april2019.ls.R
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.utils.AppConstants

class CategoryCountViewHolder(private val binding: ItemHomeworkHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.apply {
            tvTitle.visibility = View.GONE
            tvSubtitle.visibility = View.GONE
        }
    }

    fun bindCategoryCount(homework: HomeworkDateItem, categoryCount: HashMap<String, Int>) {
        binding.apply {
            val context = this.tvCategoryCount.context
            // A null or unrecognised category falls back to the completed label.
            val categoryLabel = when(homework.category?.lowercase()) {
                "completed" -> context.getString(R.string.event_completed)
                "ongoing" -> context.getString(R.string.event_ongoing)
                "upcoming" -> context.getString(R.string.upcoming)
                else -> context.getString(R.string.event_completed)
            }
            // A category missing from the map shows AppConstants.YesNo.NO.value as its count.
            val categoryTypeCount = categoryCount[homework.category?.lowercase()] ?: AppConstants.YesNo.NO.value
            this.tvCategoryCount.text = context.getString(R.string.category_count_format, categoryLabel, categoryTypeCount)
        }
    }
}
