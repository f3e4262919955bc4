/*
 * Shows homework entries in a RecyclerView: entries flagged isOnlyHeader become category header
 * rows, and all other entries become homework rows. addItems appends to the list given at
 * construction, recounts the non-header entries per lower-cased category and refreshes the whole
 * list. Header rows then read those counts while binding. Homework rows get the click listener,
 * the edit flag and the same backing list.
 */
package app.di.dashboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBatchHomeworkBinding
import app.binding.ItemHomeworkHeaderBinding
import app.homework.ui.CategoryCountViewHolder
import app.homework.ui.HomeworkItemViewHolder
import co.valmera.app.data.model.homework.HomeworkDateItem
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class HomeworkAdapter(
    private val listener: HomeworkClickListener,
    private val canEdit: Boolean,
    private val homeworkItems: ArrayList<HomeworkDateItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Number of non-header entries per category, keyed in lower case so "Math" and "math" both add
     * to "math"; rebuilt on every addItems call.
     */
    private val categoryCounts = HashMap<String, Int>()

    companion object {
        const val TYPE_ITEM = 1121
        const val TYPE_HEADER = 1221
    }

    override fun getItemCount(): Int = homeworkItems.size

    override fun getItemViewType(position: Int): Int {
        return if (homeworkItems[position].isOnlyHeader) TYPE_HEADER else TYPE_ITEM
    }

    fun addItems(homeworkItems: ArrayList<HomeworkDateItem>) {
        categoryCounts.clear()
        this.homeworkItems.addAll(homeworkItems)
        // Recounts the whole accumulated list, not only the new entries, so appending 3 "math"
        // items to 2 existing ones gives a count of 5.
        this.homeworkItems.forEach { item ->
            val category = item.category?.lowercase(Locale.ROOT)
            if (category != null && !item.isOnlyHeader) {
                categoryCounts[category] = (categoryCounts[category] ?: 0) + 1
            }
        }
        notifyDataSetChanged()
    }

    fun clearItems() {
        homeworkItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    fun getLastItem() = homeworkItems[homeworkItems.size - 1]

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = homeworkItems[position]
        if (viewHolder.itemViewType == TYPE_ITEM) {
            (viewHolder as HomeworkItemViewHolder).bind(item)
        } else {
            (viewHolder as CategoryCountViewHolder).bindCategoryCount(item, categoryCounts)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding =
                ItemBatchHomeworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder gets the adapter's own list reference, so entries appended later are in
            // the list it holds.
            HomeworkItemViewHolder(binding, listener, homeworkItems, canEdit)
        } else {
            val binding =
                ItemHomeworkHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryCountViewHolder(binding)
        }
    }

    interface HomeworkClickListener {
        fun onHomeworkClicked(homeworkDateItem: HomeworkDateItem?)
    }
}
