/*
 * Shows the date label for a section row in the notice history list.
 */
package announcements.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeworkHeaderBinding

class NoticeSectionViewHolder(val binding: ItemHomeworkHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun showTime(time: String?) {
        binding.tvDate.text = time
    }
}
