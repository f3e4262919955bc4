/*
 * Shows a student's attendance history in a RecyclerView, one row for each StudentAttendance. Each
 * row gets a date formatted by the presenter, a time range from DateUtils2, an absent label, a
 * faculty line, and a feedback line that depends on the rating and on whether the presenter has
 * feedback enabled. A tap on a row passes that record to the listener. The adapter reads and
 * changes the list it was given, and updateList either replaces or extends it and then redraws
 * every row.
 */
package attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2

/**
 * clear and addAll in updateList act on this same list object, so the caller's list changes too.
 */
class AttendanceHistoryAdapter(private val attendanceHistoryList: ArrayList<StudentAttendance>, context: Context?, private val presenter: AttendancePresenter<AttendanceView>, private val attendanceHistoryListener: AttendanceHistoryListener) :
    RecyclerView.Adapter<AttendanceHistoryAdapter.AttendanceViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface AttendanceHistoryListener {
        fun onAttendanceSelected(attendance: StudentAttendance)
    }

    override fun getItemCount(): Int {
        return attendanceHistoryList.size
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val studentAttendance = attendanceHistoryList[position]

        holder.dateText.text = presenter.formatDate(studentAttendance.attendanceDate)

        // Only isPresent == 1 counts as present; any other value shows the absent label.
        holder.absentText.visibility = if (studentAttendance.isPresent == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }

        holder.topicText.text = studentAttendance.subjectName

        holder.facultyNameText.text = studentAttendance.facultyName

        // Only a null name hides the "by" label; an empty name still shows it.
        if (studentAttendance.facultyName == null) {
            holder.byLabelText.visibility = View.GONE
        } else {
            holder.byLabelText.visibility = View.VISIBLE
        }

        val startTime = studentAttendance.startTime
        val endTime = studentAttendance.endTime

        // Both times are needed to show a range; if either is missing the row shows the no-timings
        // text.
        if (startTime != null && endTime != null) {
            val startTimeString = DateUtils2.formatTime(startTime)
            val endTimeString = DateUtils2.formatTime(endTime)
            holder.timeText.text = startTimeString + " - " + endTimeString
        } else {
            holder.timeText.setText(R.string.no_timings)
        }

        // A rating equal to NO means no feedback has been given. With feedback enabled, a present
        // student sees the submit prompt in the progress colour and an absent one sees blank text;
        // with it disabled, the row shows the not-submitted label.
        if (studentAttendance.rating == AppConstants.YesNo.NO.value) {
            val viewsVisibility = View.GONE
            holder.redDotLayout.visibility = viewsVisibility

            if (presenter.isFeedbackEnabled()) {
                if (studentAttendance.isPresent == 1) {
                    holder.ratingText.setText(R.string.label_submit_feedback_with_dot)
                    holder.ratingText.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.progress_front))
                } else {
                    holder.ratingText.setText("")
                    holder.ratingText.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.colorText_Black_Alpha_99))
                }
            } else {
                holder.ratingText.setText(R.string.label_feedback_not_submit_with_dot)
                holder.ratingText.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.colorText_Black_Alpha_99))
            }
        } else {
            // A given rating is put into the rating format string in the plain text colour; the
            // red dot is hidden here as in the no-rating branch.
            val viewsVisibility = View.GONE
            holder.redDotLayout.visibility = viewsVisibility
            val rating = studentAttendance.rating
            holder.ratingText.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.colorText_Black_Alpha_99))
            holder.ratingText.text = holder.itemView.context.getString(R.string.label_feedback_rating_with_dot, rating)
        }

    }

    inner class AttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
        val absentText: TextView = itemView.findViewById(R.id.tv_absent)
        val topicText: TextView = itemView.findViewById(R.id.tv_topic)
        val facultyNameText: TextView = itemView.findViewById(R.id.tv_faculty_name)
        val byLabelText: TextView = itemView.findViewById(R.id.tv_by_label)
        val timeText: TextView = itemView.findViewById(R.id.tv_class_start_time)
        val ratingText: TextView = itemView.findViewById(R.id.tv_feedback_rating)
        val topicLayout: View = itemView.findViewById(R.id.ll_topic)
        val redDotLayout: LinearLayout = itemView.findViewById(R.id.ll_red_dot)

        init {
            itemView.setOnClickListener {
                // A click can arrive while the row is being removed or rebound, and then it has no
                // position to look up.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                val attendance = attendanceHistoryList[adapterPosition]
                attendanceHistoryListener.onAttendanceSelected(attendance)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val itemView = inflater.inflate(R.layout.row_student_attendance_history, parent, false)
        return AttendanceViewHolder(itemView)
    }

    /**
     * With clearList true the rows are replaced; with false they are appended. A null list with
     * clearList true leaves the history empty.
     */
    fun updateList(list: ArrayList<StudentAttendance>?, clearList: Boolean) {
        if (clearList) {
            attendanceHistoryList.clear()
        }

        list?.let { attendanceHistoryList.addAll(it) }

        // Every row is rebound, since the change may be a replacement rather than an append.
        notifyDataSetChanged()
    }
}
