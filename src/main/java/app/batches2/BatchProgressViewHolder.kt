/*
 * Fills one batch row with names, an options button, an inactive label, attendance text and a
 * progress bar. The progress bar is tinted by band. A row click reports whether the batch's
 * hasPermission equals YES, together with its batch code. The options button calls onEditBatch
 * when either the holder-level flag or the batch's own permission allows it. Attendance becomes a
 * percentage, and that one number drives the label text, the bar colour and the bar position.
 */
package app.batches2

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import java.util.Locale

class BatchProgressViewHolder(itemView: View, private val hasEditPermission: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    private val batchName: TextView = itemView.findViewById(R.id.tvBatchName)
    private val courseName: TextView = itemView.findViewById(R.id.tvCourseName)
    private val categoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
    private val optionsButton: ImageView = itemView.findViewById(R.id.ivOptions)
    private val attendanceText: TextView = itemView.findViewById(R.id.tvAttendance)
    private val attendancePercent: TextView = itemView.findViewById(R.id.tvAttendancePercentage)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.pb_view_progress)
    private val inactiveLabel: TextView = itemView.findViewById(R.id.tv_inactive_label)
    @SuppressLint("SetTextI18n")
    fun bind(batch: BatchProgressModel, listener: BatchProgressAdapter.BatchItemListener?) {

        itemView.setOnClickListener {
            listener?.onBatchClick(
                batch.hasPermission == AppConstants.YesNo.YES.value,
                batch.batchCode
            )
        }

        batchName.text = batch.name
        courseName.text = batch.courseName
        categoryName.text = batch.categoryName

        // The button is hidden only when neither the holder-level flag nor the batch's permission
        // allows editing. INVISIBLE keeps its layout space, so the row does not shift.
        if (!hasEditPermission && !(batch.hasPermission == AppConstants.YesNo.YES.value)) {
            optionsButton.visibility = View.INVISIBLE
        } else {
            optionsButton.visibility = View.VISIBLE
            // The listener is set again on every bind so it captures this batch, because holders
            // are recycled across positions.
            optionsButton.setOnClickListener {
                if (!hasEditPermission && !(batch.hasPermission == AppConstants.YesNo.YES.value)) {
                    Toast.makeText(
                        itemView.context,
                        ValmeraApplication.context.getString(R.string.you_dont_have_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    listener?.onEditBatch(
                        batch.batchId,
                        batch.batchCode,
                        batch.isActive,
                        batch.createdDate
                    )
                }
            }
        }

        if (batch.isActive == AppConstants.YesNo.YES.value) {
            inactiveLabel.visibility = View.INVISIBLE
        } else {
            inactiveLabel.visibility = View.VISIBLE
        }


        // With no attendance data the text reads 0/0 and progression stays 0, which selects the
        // zero label and the lowest colour band.
        if (batch.attendace == null) {
            attendanceText.text = "0/0"
        }
        // Progression is a percentage from 0 to 100. For example, 9 attended of 12 total gives
        // 9/12 × 100 = 75.0.
        var progression = 0f

        batch.apply {
            attendace?.let {
                attendanceText.text =
                    String.format(Locale.getDefault(), "%d/%d", it.classesAttended, it.totalClasses)
                // no classes held yet counts as zero progress
                progression =
                    if (it.totalClasses != 0) (it.classesAttended.toFloat() / it.totalClasses) * 100 else 0f
            }

            // Only an exact 0 uses the fixed zero string. Any other value is passed as a Float
            // into the format string from resources, and a closing "%)" is appended to the result.
            if (progression == 0f) {
                attendancePercent.text =
                    ValmeraApplication.context.getString(R.string.class_attended_zero)
            } else {
                attendancePercent.text =
                    String.format(
                        Locale.getDefault(),
                        ValmeraApplication.context.getString(R.string.classes_attended_per),
                        progression
                    ) + "%)"
            }
        }

        // Bands are below 31, below 60, and everything else. For example, 30.5 picks
        // progress_0_30, 59.9 picks progress_31_60, and exactly 60 picks progress_61_100.
        val clr =
            if (progression < 31)
                R.color.progress_0_30
            else if (progression < 60)
                R.color.progress_31_60
            else
                R.color.progress_61_100

        // The progress drawable must be a LayerDrawable or the cast throws. Only the layer with id
        // android.R.id.progress is tinted, which leaves the track colour as it is.
        val progressdrawable = progressBar.progressDrawable as LayerDrawable
        ViewUtils.setDrawableColor(
            progressdrawable.findDrawableByLayerId(android.R.id.progress),
            ContextCompat.getColor(itemView.context, clr)
        )
            // toInt truncates, so 66.67 shows as 66 on the bar.
            progressBar.progress = progression.toInt()
    }
}
