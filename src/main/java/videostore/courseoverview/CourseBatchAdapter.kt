/*
 * Lists course batches in a RecyclerView, one row per batch showing its name, course, subject,
 * tutor name and plural-formatted counts of videos, files and tests. onCreateViewHolder inflates a
 * row, and its holder looks up the views and attaches a click handler once. onBindViewHolder fills
 * the row again on each bind. addBatches and clear change the list in place and then redraw every
 * row. A tapped row's batch goes to the OnBatchClickListener.
 */
package videostore.courseoverview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.course.CourseDetailModel

/**
 * batches is the caller's own ArrayList, held without a copy, so addBatches and clear change it
 * for the caller too. inflater comes before the listener and has a default, so a caller that omits
 * inflater must pass courseBatchListener by name.
 */
class CourseBatchAdapter(
        private val context: Context, private val batches: ArrayList<CourseDetailModel.CourseDetailBatchModel>,
        private val inflater: LayoutInflater = LayoutInflater.from(context),
        private val courseBatchListener: OnBatchClickListener
) : RecyclerView.Adapter<CourseBatchAdapter.BatchViewHolder>() {

    interface OnBatchClickListener {
        fun onBatchClicked(batch: CourseDetailModel.CourseDetailBatchModel)
    }

    override fun getItemCount(): Int = batches.size

    fun addBatches(batchList: ArrayList<CourseDetailModel.CourseDetailBatchModel>) {
        batches.addAll(batchList)
        // notifyDataSetChanged rebinds every row, not just the appended range.
        notifyDataSetChanged()
    }


    fun clear() {
        batches.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]

        holder.batchName.text = batch.name
        holder.courseName.text = batch.course
        holder.subjectName.text = batch.subject

        // With no tutor the text is set to null, which shows an empty field.
        holder.tutorName.text = batch.tutor?.name

        // Counts are cleared when the batch has no resources, so recycled rows show nothing stale
        holder.numVideos.text = batch.resources?.run {
            // The first videos argument chooses the plural form and the second fills the format
            // placeholder; for example, 1 and 3 can pick different wordings.
            context.resources.getQuantityString(R.plurals.x_videos_no, videos, videos)
        }
        holder.numFiles.text = batch.resources?.run {
            context.resources.getQuantityString(R.plurals.x_files_no, files, files)
        }
        holder.numTests.text = batch.resources?.run {
            context.resources.getQuantityString(R.plurals.x_test_no, tests, tests)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = inflater.inflate(R.layout.item_video_course_overview_batch, parent, false)
        return BatchViewHolder(view)
    }

    inner class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val batchName: TextView = itemView.findViewById(R.id.tv_batch_name)
        val courseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val subjectName: TextView = itemView.findViewById(R.id.tv_subject_name)
        val tutorImage: ImageView = itemView.findViewById(R.id.iv_tutor_dp)
        val tutorName: TextView = itemView.findViewById(R.id.tv_tutor_name)
        val numVideos: TextView = itemView.findViewById(R.id.tv_num_videos)
        val numFiles: TextView = itemView.findViewById(R.id.tv_num_files)
        val numTests: TextView = itemView.findViewById(R.id.tv_num_tests)

        init {
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // adapterPosition is NO_POSITION while a row is being removed or before layout catches
            // up, so the tap is dropped instead of reading batches at -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val item = batches[adapterPosition]
            courseBatchListener.onBatchClicked(item)
        }
    }
}
