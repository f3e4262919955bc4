/*
 * Shows batches in a RecyclerView. Each row displays the batch name, an optional label, up to
 * three student avatars and a student count. A click on the row's container is passed to the
 * optional listener. updateBatches changes the list in place, either replacing or appending, and
 * then redraws every row. Because rows are recycled, onBindViewHolder sets the visibility of every
 * optional view on each bind, so state from a previous batch never carries over.
 */
package batch.list.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BatchItemBinding
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.utils.ViewUtils

class BatchesAdapter(
        var batchesList: ArrayList<BatchesListingModel.BatchNew>,
        var listener: OnBatchClickListener?) : RecyclerView.Adapter<BatchesAdapter.BatchViewHolder>() {

    /**
     * Receives the batch whose row was tapped. The adapter calls it only when a listener was
     * supplied.
     */
    interface OnBatchClickListener {
        fun onBatchSelected(batch: BatchesListingModel.BatchNew)
    }

    override fun getItemCount(): Int {
        return this.batchesList.size
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batchesList[position]

        holder.binding.tvBatchInfo.visibility = View.VISIBLE
        holder.binding.tvBatchName.text = batch.name
        // TextUtils.isEmpty treats null as empty, so the label is shown only for a non-null,
        // non-blank labelDesc.
        if (!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvBatchLabel.visibility = View.VISIBLE
            holder.binding.tvBatchLabel.text = batch.labelDesc
        } else {
            holder.binding.tvBatchLabel.visibility = View.GONE
        }

        val students = batch.students

        bindStudentAvatars(students, holder)

        // The action and status views are hidden on every bind regardless of the batch's data.
        holder.binding.batchActionView.visibility = View.GONE

        // The text uses currentStudentsCount rather than students.size, so it can exceed the three
        // avatars shown. It appears only when the students list has at least one entry.
        if (students?.isNotEmpty() == true) {
            holder.binding.tvStudentsCount.text = holder.itemView.context.getString(R.string.x_students, batch.currentStudentsCount)
            holder.binding.tvStudentsCount.visibility = View.VISIBLE
        } else
            holder.binding.tvStudentsCount.visibility = View.GONE
        holder.binding.batchStatusView.visibility = View.GONE
        // Only the final row gets the bottom spacer. With 5 batches, only position 4 gives isLast
        // = true.
        val isLast = (position == this.batchesList.size - 1)
        holder.binding.bottomSpace.root.visibility = isLast.toVisibility()
        // The listener is reattached on every bind so a recycled row reports the batch it now
        // shows, not an earlier one.
        holder.binding.batchContainer.setOnClickListener { onItemClick(batch, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(BatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Fills the three avatar slots in list order and hides any slot with no student. For example,
     * 2 students show ivStudent1 and ivStudent2 and hide ivStudent3. Seven students still show
     * only the first three.
     */
    fun bindStudentAvatars(students: ArrayList<StudentBaseModel>?, holder: BatchViewHolder) {
        if (students?.isNotEmpty() == true) {
            ViewUtils.loadAvatar(holder.binding.ivStudent1, students[0].imageUrl, students[0].name)
            holder.binding.ivStudent1.visibility = View.VISIBLE
            if ((students.size ?: 0) >= 2 && students[1] != null) {
                ViewUtils.loadAvatar(holder.binding.ivStudent2, students[1].imageUrl, students[1].name)
                holder.binding.ivStudent2.visibility = View.VISIBLE
                if ((students.size ?: 0) >= 3 && students[2] != null) {
                    ViewUtils.loadAvatar(holder.binding.ivStudent3, students[2].imageUrl, students[2].name)
                    holder.binding.ivStudent3.visibility = View.VISIBLE
                } else
                    holder.binding.ivStudent3.visibility = View.GONE
            } else {
                holder.binding.ivStudent2.visibility = View.GONE
                holder.binding.ivStudent3.visibility = View.GONE
            }
        } else {
            holder.binding.ivStudent1.visibility = View.GONE
            holder.binding.ivStudent2.visibility = View.GONE
            holder.binding.ivStudent3.visibility = View.GONE
        }
    }

    /**
     * With replace, the current contents are cleared and the new items copied in. Otherwise the
     * items are appended. A null list adds nothing, so replacing with null leaves the adapter
     * empty. The same ArrayList object given to the constructor is mutated.
     */
    fun updateBatches(list: ArrayList<BatchesListingModel.BatchNew>?, replace: Boolean) {
        if (replace) {
            this.batchesList.clear()
            this.batchesList.addAll(list ?: arrayListOf())
        } else {
            if (this.batchesList == null) {
                this.batchesList = arrayListOf()
            }
            this.batchesList.addAll(list ?: arrayListOf())
        }
        // A full refresh is needed because appending changes which row is last and therefore where
        // the bottom spacer appears.
        notifyDataSetChanged()
    }

    private fun onItemClick(batch: BatchesListingModel.BatchNew, view: View) {
        listener?.onBatchSelected(batch)
    }

    inner class BatchViewHolder(val binding: BatchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
