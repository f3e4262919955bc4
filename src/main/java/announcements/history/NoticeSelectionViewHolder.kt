/*
 * Handles a notice row that waits for an accept or reject answer, and turns its taps into
 * callbacks that carry a list index. A tap on the row body goes to a CountListener. The two
 * buttons go to the adapter's AcceptRejectListener with a YES or NO value from AppConstants.YesNo.
 * Each handler reads adapterPosition at tap time, so a recycled holder reports the row it now
 * shows.
 */
package announcements.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNoticeHistorySelectionBinding
import app.notices.callback.CountListener
import co.valmera.app.utils.AppConstants

class NoticeSelectionViewHolder(
    binding: ItemNoticeHistorySelectionBinding,
    showCreateHeader: Boolean,
    listItemClickListener: CountListener,
    acceptRejectListener: NoticeHistoryAdapter.AcceptRejectListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listeners are set once, when the holder is created. Position is looked up per tap, not
     * captured here.
     */
    init {
        binding.layoutNotice.setOnClickListener {
            onItemClick(this, showCreateHeader, listItemClickListener, it)
        }
        binding.btnReject.setOnClickListener {
            onRejectClick(this, showCreateHeader, acceptRejectListener, it)
        }
        binding.btnAccept.setOnClickListener {
            onAcceptClick(this, showCreateHeader, acceptRejectListener, it)
        }
    }

    companion object {
        private fun onItemClick(
            holder: NoticeSelectionViewHolder,
            showCreateHeader: Boolean,
            listItemClickListener: CountListener,
            it: View?
        ) {
            // adapterPosition is NO_POSITION while the row is being removed or before a data
            // change has been laid out, and the tap is then ignored. With the header on, a tap at
            // position 1 reports index 0.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                if (showCreateHeader)
                    listItemClickListener.onCount(holder.adapterPosition.minus(1))
                else
                    listItemClickListener.onCount(holder.adapterPosition)
            }
        }

        private fun onRejectClick(
            holder: NoticeSelectionViewHolder,
            showCreateHeader: Boolean,
            acceptRejectListener: NoticeHistoryAdapter.AcceptRejectListener,
            it: View?
        ) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                if (showCreateHeader)
                    // Reject sends the NO value with the index shifted past the header.
                    acceptRejectListener.onAcceptRejectClicked(
                        AppConstants.YesNo.NO.value,
                        holder.adapterPosition.minus(1)
                    )
                else
                    acceptRejectListener.onAcceptRejectClicked(
                        AppConstants.YesNo.NO.value,
                        holder.adapterPosition
                    )
            }
        }

        private fun onAcceptClick(
            holder: NoticeSelectionViewHolder,
            showCreateHeader: Boolean,
            acceptRejectListener: NoticeHistoryAdapter.AcceptRejectListener,
            it: View?
        ) {
            // Same position handling as onRejectClick, but it sends the YES value.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                if (showCreateHeader)
                    acceptRejectListener.onAcceptRejectClicked(
                        AppConstants.YesNo.YES.value,
                        holder.adapterPosition.minus(1)
                    )
                else
                    acceptRejectListener.onAcceptRejectClicked(
                        AppConstants.YesNo.YES.value,
                        holder.adapterPosition
                    )
            }
        }
    }
}
