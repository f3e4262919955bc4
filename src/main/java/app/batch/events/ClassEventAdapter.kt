/*
 * Displays a list of Timing class entries in a RecyclerView, binding each one to a card with
 * subject, tutor, time range and attendance status. The adapter keeps a nullable event list that
 * updateEvents clears or extends before a full redraw. Each EventViewHolder reads the adapter's
 * context and listener. A row click reaches listener.openAttendance only when that row allows
 * attendance.
 */
package app.batch.events

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import co.april2019.ls.R
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils

import com.github.siyamed.shapeimageview.CircularImageView

import extensions.isYesInt
import extensions.toVisibility

import java.util.Calendar
import java.util.Locale

/**
 * events is stored by reference, so updateEvents also changes the caller's list. When it is null
 * the item count is zero and updates are ignored.
 */
class ClassEventAdapter(private val context: Context, private var events: ArrayList<Timing>?, isEnabled: Boolean) : RecyclerView.Adapter<ClassEventAdapter.EventViewHolder>() {

    /**
     * Receives openAttendance calls from row clicks; while it is null, a permitted click does
     * nothing.
     */
    var listener: ClassEventsView? = null

    /**
     * With resetPaging true the list is replaced by the new page; otherwise the page is appended,
     * e.g. 50 shown plus 20 received gives 70 rows. The whole list is redrawn either way.
     */
    fun updateEvents(events: ArrayList<Timing>, resetPaging: Boolean) {
        if (resetPaging) this.events?.clear()
        this.events?.addAll(events)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return events?.size ?: 0
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        events?.get(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tutor_event, parent, false)
        return EventViewHolder(view)
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreIcon: ImageView? = itemView.findViewById(R.id.iv_more)
        val heading: TextView? = itemView.findViewById(R.id.tvHeading)
        val timings: TextView? = itemView.findViewById(R.id.tv_timings)
        val status: TextView? = itemView.findViewById(R.id.tv_status)
        val tutorName: TextView? = itemView.findViewById(R.id.tv_tutor_name)
        val tutorIcon: CircularImageView? = itemView.findViewById(R.id.iv_tutor_icon)
        val present: TextView? = itemView.findViewById(R.id.tv_present)
        val oneTimeClass: TextView? = itemView.findViewById(R.id.tv_one_time_class)

        @SuppressLint("SetTextI18n")
        fun bind(option: Timing) {
            heading?.text = option.subjectName
            tutorName?.text = option.facultyName
            // A missing start or end, or a classId of -1, shows the no-timings text instead of the
            // start-to-end label.
            if (option.start == null || option.end == null || option.classId == -1) {
                timings?.text = context.getString(R.string.no_timings)
            } else
                timings?.text = String.format(
                        Locale.getDefault(),
                        itemView.context.getString(R.string.label_xs_to_xs),
                        option.start,
                        option.end
                )
            ViewUtils.loadImage(tutorIcon, option.facultyImageUrl, ViewUtils.getInitialsPlaceholder(option.facultyName, "#1e88f5"))
            val currentDate = Calendar.getInstance().time
            moreIcon?.visibility = View.GONE
            // Rows are recycled, so the colour and more-icon are reset here, and each branch below
            // sets the status, present and more-icon visibility explicitly.
            status?.setTextColor(context.resources.getColor(R.color.color_666666))
            if(option.canTakeAttendance == AppConstants.YesNo.YES.value) {
                status?.visibility = View.VISIBLE

                if(option.marked == AppConstants.YesNo.YES.value){
                    present?.visibility = View.VISIBLE
                    // For example, 12 present out of 20 gives the present label followed by " -
                    // 12/20".
                    present?.text = context.getString(R.string.present) + " - " + option.presentStudents + "/" + option.totalStudents
                    status?.text = context.getString(R.string.update_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    status?.setTextColor(context.resources.getColor(R.color.colorPrimary))
                } else {
                    status?.text = context.getString(R.string.mark_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    present?.text = ""
                    present?.visibility = View.GONE
                    status?.setTextColor(context.resources.getColor(R.color.colorPrimary))
                }
            } else {
                present?.text = ""
                present?.visibility = View.GONE
                moreIcon?.visibility = View.GONE
                status?.visibility = View.GONE
            }
            oneTimeClass?.visibility = option.isOneTimeClass.isYesInt().toVisibility()
            itemView.setOnClickListener {
                // Rows whose status reads upcoming or ongoing only show a toast. Otherwise
                // attendance rights are checked before the listener is called with the row's
                // current adapter position.
                if (status?.text?.equals(context.getString(R.string.upcoming))!! || status?.text?.equals(context.getString(R.string.ongoing_small))!!) {
                    Toast.makeText(context, context.getString(R.string.class_not_over_yet), Toast.LENGTH_SHORT).show()
                } else {
                    if(option.canTakeAttendance != AppConstants.YesNo.YES.value){
                        Toast.makeText(context, context.getString(R.string.you_cant_take_attendance), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    listener?.openAttendance(adapterPosition, option.isOneTimeClass)
                }
            }
        }
    }

}
