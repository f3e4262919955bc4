/*
 * Supplies batch progress rows to a RecyclerView. setItems copies the given models into the
 * adapter's own list and redraws every row. onCreateViewHolder inflates the row layout and passes
 * the adapter-wide canEdit flag into each holder. onBindViewHolder hands the item and the current
 * listener to the holder. Set the listener before rows are bound, because rows bound earlier keep
 * a null listener until they are rebound.
 */
package app.batches2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel

class BatchProgressAdapter(private val canEdit: Boolean) :
    RecyclerView.Adapter<BatchProgressViewHolder>() {
    private var items = ArrayList<BatchProgressModel>(0)
    private var listener: BatchItemListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The list is cleared and refilled rather than replaced, so later changes the caller makes to
     * its own list do not reach the adapter.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_user_profile_batch_item,
            parent,
            false
        )
        return BatchProgressViewHolder(view, canEdit)
    }

    fun setListener(callback: BatchItemListener) {
        this.listener = callback
    }

    /**
     * Callbacks a row fires on a whole-row click and on an options-button click.
     */
    interface BatchItemListener {
        fun onBatchClick(isActive: Boolean, batchCode: String?)
        fun onEditBatch(batchId: Int, batchCode: String, isActive: Int, createdDate: String?)
    }
}
