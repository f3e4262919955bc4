/*
 * Holds the button row at the top of the notice history list. It passes each tap on that button to
 * the adapter's create-notice listener.
 */
package announcements.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNoticeHistoryHeaderBinding
import co.april2019.ls.R

class CreateNoticeViewHolder(binding: ItemNoticeHistoryHeaderBinding, createNoticeListener: NoticeHistoryAdapter.CreateNoticeListener, buildType: Int?) : RecyclerView.ViewHolder(binding.root) {
    init {
        // When buildType is 6, the button label is replaced with the create_notice string. Any
        // other value, null included, keeps the label set in the layout.
        if (buildType == 6) {
            binding.btnCreateNotice.text = binding.btnCreateNotice.context.getString(R.string.create_notice)
        }
        binding.btnCreateNotice.setOnClickListener {
            onCreateNoticeClick(createNoticeListener, it)
        }
    }

    companion object {
        private fun onCreateNoticeClick(createNoticeListener: NoticeHistoryAdapter.CreateNoticeListener, it: View?) {
            createNoticeListener.onCreateNoticeClicked()
        }
    }
}
