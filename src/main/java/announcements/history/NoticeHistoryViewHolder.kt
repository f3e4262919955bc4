/*
 * Rows of a notice history list: the view holder reports each click to CountListener as a list
 * index, and binding goes through the showNotice extension, which fills the text and toggles the
 * attachment icon.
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
            // A click while the holder has no adapter position (-1, RecyclerView.NO_POSITION) is
            // ignored.
            if (adapterPosition != -1) {
                if (isSendReviewEnabled) {
                    // With isSendReviewEnabled the index is shifted down by one, so a click at
                    // adapter position 3 reports 2.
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
        binding.showNotice(notice, noticeDetailsString)
    }


}

/** A notice's text, details and attachment mark, in its plain row or inside a pending or rejected one. */
fun ItemNoticeHistoryBinding.showNotice(notice: NoticeHistoryItem, noticeDetailsString: String) {
    description.maxLines = 2
    description.text = notice.description
    details.text = noticeDetailsString
    // Both branches set visibility, so a reused row never keeps the icon state of the notice it
    // showed before.
    if (notice.attachments.size > 0) {
        attachmentIcon.visibility = View.VISIBLE
    } else {
        attachmentIcon.visibility = View.GONE
    }
}
