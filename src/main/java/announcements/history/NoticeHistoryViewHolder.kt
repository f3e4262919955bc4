/*
 * Binds one notice row and reports its taps to a CountListener. Clicks at RecyclerView.NO_POSITION
 * (-1), which happen while the item is being removed or rebound, are ignored. bindNotice limits
 * the description to two lines, shows the details text, and shows the attachment icon only when
 * the notice has attachments.
 */
package announcements.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNoticeHistoryBinding
import app.notices.callback.CountListener
import co.valmera.app.data.model.notices.history.NoticeHistoryItem

class NoticeHistoryViewHolder(
    private val binding: ItemNoticeHistoryBinding,
    isSendReviewEnabled: Boolean,
    listItemClickListener: CountListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener {
            if (adapterPosition != -1) {
                if (isSendReviewEnabled) {
                    // With send review enabled, the index reported is one less than the adapter
                    // position. Otherwise it is the adapter position itself.
                    listItemClickListener.onCount(adapterPosition - 1)
                } else {
                    listItemClickListener.onCount(adapterPosition)
                }
            }
        }
    }
    fun bindNotice(
        notice: NoticeHistoryItem,
    noticeDetailsString: String) {
        binding.description.maxLines = 2
        binding.description.text = notice.description
        binding.details.text = noticeDetailsString
        if (notice.attachments.size > 0) {
            binding.attachmentIcon.visibility = View.VISIBLE
        } else {
            binding.attachmentIcon.visibility = View.GONE
        }
    }


}
