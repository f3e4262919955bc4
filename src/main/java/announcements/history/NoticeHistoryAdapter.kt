/*
 * Shows notice history items in a RecyclerView as several row kinds: history rows, date section
 * rows, rows awaiting selection, rejected rows and an optional create-notice header. When
 * showCreateHeader is true, the header takes position 0 and every list index is shifted by one.
 * getItemCount, getItemViewType and onBindViewHolder all apply that same shift. onCreateViewHolder
 * turns each view type into its binding and holder and passes on the listeners, and bindItem fills
 * in the row text.
 */
package announcements.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeworkHeaderBinding
import app.binding.ItemNoticeHistoryBinding
import app.binding.ItemNoticeHistoryHeaderBinding
import app.binding.ItemNoticeHistoryStatusBinding
import app.binding.ItemNoticeHistorySelectionBinding
import co.valmera.app.utils.DateUtils2
import app.notices.callback.CountListener
import co.april2019.ls.R
import co.valmera.app.data.model.notices.history.NoticeHistoryItem

class NoticeHistoryAdapter(private val context: Context,
                           private val viewModel: AnnouncementHistoryViewModel,
                           private val noticeHistories: ArrayList<NoticeHistoryItem>,
                           private val showCreateHeader: Boolean,
                           private var listItemClickListener: CountListener,
                           private var createNoticeListener: CreateNoticeListener,
                           private var acceptRejectListener: AcceptRejectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only NoticeSelectionViewHolder receives this listener, so accept and reject taps can come
     * only from selection rows.
     */
    interface AcceptRejectListener {
        fun onAcceptRejectClicked(type: Int, position: Int)
    }

    interface CreateNoticeListener {
        fun onCreateNoticeClicked()
    }

    /**
     * These values only need to be distinct, because they pair getItemViewType with
     * onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 111
        private const val VIEW_TYPE_SECTION = 121
        private const val VIEW_TYPE_SELECTION = 141
        private const val VIEW_TYPE_REJECTED = 151
        private const val VIEW_TYPE_CREATE_HEADER = 131
    }

    /**
     * The extra row is the create header, so three items give four rows when it is shown.
     */
    override fun getItemCount() = if (showCreateHeader) noticeHistories.size.plus(1) else noticeHistories.size

    /**
     * Example with the header shown: position 2 reads item 1, which becomes a section if
     * isOnlyHeader is true, a selection row if status is 0, a rejected row if status is 2, and a
     * history row otherwise. Without the header, status is ignored and only section and history
     * rows occur. A null isOnlyHeader counts as false.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showCreateHeader) {
            // Position 0 holds the create-notice header, so list items are shifted by one
            when (position) {
                0 -> VIEW_TYPE_CREATE_HEADER
                else -> {
                    val item = noticeHistories[position.minus(1)]
                    when {
                        item.isOnlyHeader == true -> VIEW_TYPE_SECTION
                        item.status == 0 -> VIEW_TYPE_SELECTION
                        item.status == 2 -> VIEW_TYPE_REJECTED
                        else -> VIEW_TYPE_HEADER
                    }
                }
            }
        } else {
            val item = noticeHistories[position]
            when {
                item.isOnlyHeader == true -> VIEW_TYPE_SECTION
                else -> VIEW_TYPE_HEADER
            }
        }
    }

    /**
     * Combines the localized "by tutor" string with the date, which is expected in a UTC pattern
     * with milliseconds such as 2019-04-01T10:30:00.000Z and is reformatted for display.
     */
    private fun formatTimeAndTutor(time: String?, tutorName: String): String {
        return context.getString(R.string.by_tutorName_at, tutorName) + DateUtils2.formatDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.UI_REQUEST_FORMAT_2)
    }

    /**
     * Expects a list index that has already been shifted by the caller. CreateNoticeViewHolder has
     * no branch here, so it receives no item data.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = noticeHistories[position]
        when (holder) {
            is NoticeHistoryViewHolder -> {
                val text = formatTimeAndTutor(item.time, item.tutorName)
                holder.bindNotice(item, text)
            }
            is NoticeSectionViewHolder -> {
                val text = viewModel.toDisplayDate(item.time)
                holder.showTime(text)
            }
            is NoticeSelectionViewHolder, is RejectedNoticeViewHolder ->
                ItemNoticeHistoryBinding.bind(holder.itemView.findViewById(R.id.notice))
                    .showNotice(item, formatTimeAndTutor(item.time, item.tutorName))
        }
    }

    /**
     * Clears and refills the list object given to the constructor, so the caller's list changes as
     * well, and then redraws every row.
     */
    fun updateNotices(noticeHistories: ArrayList<NoticeHistoryItem>) {
        this.noticeHistories.clear()
        this.noticeHistories.addAll(noticeHistories)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (showCreateHeader) {
            // Position 0 is the create header, which needs no item data.
            if (position != 0)
                bindItem(viewHolder, position.minus(1))
        } else
            bindItem(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemNoticeHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                NoticeHistoryViewHolder(binding, showCreateHeader, listItemClickListener)
            }
            VIEW_TYPE_SECTION -> {
                val binding = ItemHomeworkHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                NoticeSectionViewHolder(binding)
            }
            VIEW_TYPE_SELECTION -> {
                val binding = ItemNoticeHistorySelectionBinding.inflate(LayoutInflater.from(context), parent, false)
                NoticeSelectionViewHolder(binding, showCreateHeader, listItemClickListener, acceptRejectListener)
            }
            VIEW_TYPE_REJECTED -> {
                val binding = ItemNoticeHistoryStatusBinding.inflate(LayoutInflater.from(context), parent, false)
                RejectedNoticeViewHolder(binding)
            }
            else -> {
                val binding = ItemNoticeHistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                CreateNoticeViewHolder(binding, createNoticeListener, viewModel.getOrganizationDetails()?.buildType)
            }
        }
    }
}
