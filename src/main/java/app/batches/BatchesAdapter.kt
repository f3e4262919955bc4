package app.batches

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BatchItemBinding
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.utils.ViewUtils

/** The student's batches: name, label, the first students' avatars and the student count. */
class BatchesAdapter(
    private val context: Context,
    private val batchesList: ArrayList<BatchesListingModel.BatchNew>
) : RecyclerView.Adapter<BatchesAdapter.BatchViewHolder>() {

    interface OnBatchClickListener {
        fun onBatchClick(batch: BatchesListingModel.BatchNew)
    }

    private var listener: OnBatchClickListener? = null

    fun setOnBatchClickListener(listener: OnBatchClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = batchesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(BatchItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batchesList[position]
        holder.binding.tvBatchName.text = batch.name
        if (!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvBatchLabel.visibility = View.VISIBLE
            holder.binding.tvBatchLabel.text = batch.labelDesc
        } else {
            holder.binding.tvBatchLabel.visibility = View.GONE
        }
        val students = batch.students
        val avatars = listOf(holder.binding.ivStudent1, holder.binding.ivStudent2, holder.binding.ivStudent3)
        avatars.forEachIndexed { index, imageView ->
            val student = students?.getOrNull(index)
            if (student != null) {
                ViewUtils.loadAvatar(imageView, student.imageUrl, student.name)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
        if (students?.isNotEmpty() == true) {
            holder.binding.tvStudentsCount.text = context.getString(R.string.x_students, batch.currentStudentsCount)
            holder.binding.tvStudentsCount.visibility = View.VISIBLE
        } else {
            holder.binding.tvStudentsCount.visibility = View.GONE
        }
        holder.binding.batchActionView.visibility = View.GONE
        holder.binding.batchStatusView.visibility = View.GONE
        holder.binding.bottomSpace.root.visibility = (position == batchesList.size - 1).toVisibility()
        holder.binding.batchContainer.setOnClickListener { listener?.onBatchClick(batch) }
    }

    /** Replaces the list when the page is the first one (scrollToTop), else appends the page. */
    fun updateBatches(list: ArrayList<BatchesListingModel.BatchNew>, scrollToTop: Boolean?) {
        if (scrollToTop == true) batchesList.clear()
        batchesList.addAll(list)
        notifyDataSetChanged()
    }

    class BatchViewHolder(val binding: BatchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
