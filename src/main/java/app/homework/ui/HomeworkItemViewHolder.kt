/*
 * Binds one homework row: topic, a status text, the tutor's name, a formatted submission date, and
 * a footer shown only on the last row, with clicks sent to the listener. showCountMode picks which
 * of two text views shows statusToShow: the submissions text in count mode, otherwise a status
 * badge tinted with statusColor.
 */
package app.homework.ui

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBatchHomeworkBinding
import co.valmera.app.utils.DateUtils2
import app.di.dashboard.HomeworkAdapter
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.utils.ViewUtils

class HomeworkItemViewHolder(
    private val binding: ItemBatchHomeworkBinding,
    private val listener: HomeworkAdapter.HomeworkClickListener,
    private val homeworkItems: ArrayList<HomeworkDateItem>,
    private val showCountMode: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(homeworkItem: HomeworkDateItem) {
        binding.apply {
            tvHomeworkName.text = homeworkItem.topic
            tvHwStatus.visibility = (!showCountMode).toVisibility()
            tvSubmissions.visibility = showCountMode.toVisibility()
            if(showCountMode) {
                tvSubmissions.text = homeworkItem.statusToShow
            } else {
                tvHwStatus.text = homeworkItem.statusToShow
                // statusColor must be a string Color.parseColor accepts, or the call throws
                // IllegalArgumentException.
                ViewUtils.setDrawableColor(tvHwStatus.background, Color.parseColor(homeworkItem.statusColor))
            }
            tvAssigneeName.text = itemView.context.getString(R.string.by_person, homeworkItem.tutorName)
            tvTime.text = DateUtils2.formatDisplayDate(homeworkItem.submissionDate)
            // Only the holder at the last index of homeworkItems shows the footer, e.g. position 4
            // of 5 items; rebinding elsewhere hides it again.
            layoutFooter.footerView.visibility = (absoluteAdapterPosition == homeworkItems.size - 1).toVisibility()
            // The listener is set on every bind so a click reports the item currently bound, not
            // an earlier one.
            itemView.setOnClickListener {
                listener.onHomeworkClicked(homeworkItem)
            }
        }
    }
}
