/*
 * Binds timetable events for one chosen day into RecyclerView rows. Each row shows the event's
 * time range, a status line (countdown, ongoing, completed or not started) and a coloured type
 * badge. setData fills or replaces the shared event list and the day's date. onBindViewHolder then
 * reads both, formats times through DateUtils2 and asks the presenter whether that date is today
 * or already past and whether the event is running. Row taps and options-icon taps look up the
 * event by adapter position in the same list and are forwarded to the registered
 * OnEventClickListener.
 */
package app.timetable

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.utils.DateUtils2
import app.deeplink.getDrawableCompat
import app.ui.base.PermissionViewHolder
import co.april2019.ls.R
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.data.model.timetable.TimetableEvent.EVENT_TYPE.Custom
import co.valmera.app.data.model.timetable.TimetableEvent.EVENT_TYPE.OfflineTest
import co.valmera.app.data.model.timetable.TimetableEvent.EVENT_TYPE.OnlineTest
import co.valmera.app.data.model.timetable.TimetableEvent.EVENT_TYPE.PracticeTest
import co.valmera.app.utils.StringUtil

/**
 * The events list passed in is the adapter's backing list and setData changes it in place, so any
 * other holder of the same ArrayList reference sees those changes.
 */
class TimetableAdapter(private val context: Context,
                       private val presenter: TimetablePresenter<TimetableView>,
                       private  var events: ArrayList<TimetableEvent>) : RecyclerView.Adapter<TimetableAdapter.TimetableViewHolder>() {

    /**
     * The day being shown, expected as yyyy-MM-dd. It is the fallback date for events that have no
     * start or end date, and every today/past check in onBindViewHolder uses it.
     */
    var date: String? = null

    /**
     * With isClear true the list is emptied first; false or null appends to the existing rows. A
     * null eventslist only updates the date, and notifyDataSetChanged then redraws every row.
     */
    fun setData(date: String?, isClear : Boolean?,
                eventslist: ArrayList<TimetableEvent>?) {
        if (isClear == true)
            events.clear()
        this.date = date
        eventslist?.let { events.addAll(eventslist) }
        notifyDataSetChanged()
    }

    /**
     * Nullable; while it is unset, row taps and options taps do nothing.
     */
    private var listener: OnEventClickListener? = null

    fun setListener(listener: OnEventClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * Online, practice and offline tests go through convertTestDateFormat. Every other type,
     * including Batch, Custom or a null type, goes through convertDateFormat. Both calls receive
     * the same input pattern and output format.
     */
    private fun formatEventDate(event: TimetableEvent, inputEventDate : String) : String {
        return if (!event.type.equals(OnlineTest.value, ignoreCase = true) && !event.type.equals(PracticeTest.value, ignoreCase = true) && !event.type.equals(OfflineTest.value, ignoreCase = true))
                DateUtils2.convertDateFormat(inputEventDate, "yyyy-MM-dd HH:mm:ss",
                        DateUtils2.DATE_FORMAT_EEE_MMM_DD_YYYY)
               else
                DateUtils2.convertTestDateFormat(inputEventDate, "yyyy-MM-dd HH:mm:ss",
                               DateUtils2.DATE_FORMAT_EEE_MMM_DD_YYYY)
    }

    override fun onBindViewHolder(holder: TimetableViewHolder, position: Int) {
       val event = events[position]
       holder.batchNameView?.text = event.name
        if(!TextUtils.isEmpty(event.batchName)){
            holder.detailView?.text= event.batchName
            holder.detailView?.visibility = View.VISIBLE
        }else{
            holder.detailView?.visibility = View.GONE
        }
        if(!TextUtils.isEmpty(event.facultyName)){
            holder.facultyView?.text= holder.itemView.context.getString(R.string.by_person, event.facultyName)
            holder.facultyView?.visibility = View.VISIBLE
        }else{
            holder.facultyView?.visibility = View.GONE
        }

        //Event date. time format
        if(event.startTime != null){
            // When there is a start time, an end time as well gives a "from – to" label built from
            // two formatted stamps; otherwise only the start stamp is shown.
            if(event.endTime != null){
                // Only a null startDate or endDate falls back to the adapter's date; an empty
                // string is passed through as it is.
                holder.eventTimeView?.text=  holder.itemView.context.getString(R.string.label_xs_to_xs,
                        formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.startDate ?: date, event.startTime)),
                        formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.endDate ?: date, event.endTime)))
            }else{
                holder.eventTimeView?.text=  holder.itemView.context.getString(R.string.label_starts_at_xs,
                        formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.startDate ?: date, event.startTime)))
            }
        }else if(event.endTime != null){
            // Only an end time is set, so the label shows just the end stamp.
            holder.eventTimeView?.text=  holder.itemView.context.getString(R.string.label_ends_at_xs,
                    formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.endDate ?: date, event.endTime)))
        }else {
            // Neither time is set, so the date and event.time are inserted unformatted; this label
            // is not run through formatEventDate.
            holder.eventTimeView?.text = holder.itemView.context.getString(R.string.label_xs,
                    String.format(context.getString(R.string.space_separated_full_date_time), date, event.time))
        }

        //Event Time left
        val timeToStart = if (presenter.isDateToday(date, "yyyy-MM-dd"))
              // Today gives countdown text from StringUtil, using startTime or event.time when
              // startTime is null or empty. A past date reads as completed. Any other date,
              // including one for which both checks return false, reads as not started.
              StringUtil.getTimeToStart(context,
                            if (event.startTime.isNullOrEmpty()) event.time else event.startTime, "HH:mm:ss")
           else if (presenter.isDateBefore(date, "yyyy-MM-dd"))
              context.getString(R.string.event_completed)
           else
              context.getString(R.string.event_not_started)

        // Empty strings become null here so the checks below treat blank and missing fields alike,
        // unlike the label code above, which falls back only on null.
        val startDate = if(event.startDate.isNullOrEmpty())  null else event.startDate
        val endDate = if(event.endDate.isNullOrEmpty()) null else  event.endDate
        val startTime = if(event.startTime.isNullOrEmpty()) null  else event.startTime
        val endTime = if(event.endTime.isNullOrEmpty()) null else event.endTime

        // Starts as the countdown, completed or not-started text; only an event that is running
        // now on today's date replaces it with ongoing.
        var timeLeft: String = timeToStart
        // Both times but not both dates gives a same-day check with null dates and isSameDay true.
        // All four fields give a range check from startDate to endDate. An event missing either
        // time never becomes ongoing.
        if(!(startDate != null && endDate != null) && startTime != null && endTime !=null) {

            if (presenter.isEventOngoing(date, startTime, endTime, null, null, "yyyy-MM-dd", true) && presenter.isDateToday(date, "yyyy-MM-dd"))
                timeLeft = context.getString(R.string.event_ongoing)
        }else if(startDate != null && endDate != null && startTime != null && endTime != null){
            if(presenter.isEventOngoing(date, startTime, endTime, startDate, endDate, "yyyy-MM-dd", false) && presenter.isDateToday(date, "yyyy-MM-dd"))
                timeLeft = context.getString(R.string.event_ongoing)
        }

        // Status styling, the type badge and the footer are applied only when the event has a
        // type; for a null type these views keep whatever state the recycled holder last had.
        if (event.type != null){
            // The branch is chosen by comparing timeLeft with the localized strings while ignoring
            // case, so countdown text equal to one of them would get that styling. Completed and
            // ongoing rows use the secondary text colour; the other cases use black.
            if (timeLeft.equals(context.getString(R.string.event_completed), ignoreCase = true)) {
                holder.timeLeftView?.visibility = View.VISIBLE
                holder.timeLeftView?.text = timeLeft
                holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                holder.batchNameView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
            }
            else if (timeLeft.equals(context.getString(R.string.event_not_started), ignoreCase = true)) {
                // INVISIBLE keeps the status view's layout space, unlike GONE.
                holder.timeLeftView?.visibility = View.INVISIBLE
                holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.batchNameView?.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            else if(timeLeft.equals(context.getString(R.string.event_ongoing), ignoreCase = true)){
                    holder.timeLeftView?.visibility = View.VISIBLE
                    holder.timeLeftView?.text = timeLeft
                    holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                    holder.batchNameView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
            }
            else {
                // The remaining case is the countdown. Online tests wrap it in the end label;
                // every other type shows it as it is.
                holder.timeLeftView?.visibility = View.VISIBLE
                if (event.type.equals(OnlineTest.value, ignoreCase = true)) {
                    holder.timeLeftView?.text = context.getString(R.string.label_end_xs, timeLeft)
                }
                else {
                    holder.timeLeftView?.text = timeLeft
                }
                holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.batchNameView?.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            //Event type
            if (event.type.equals(TimetableEvent.EVENT_TYPE.Batch.value, ignoreCase = true)) {
                holder.eventTypeView?.setText(R.string.text_batch_caps)
                holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.orange1))
                holder.eventTypeView?.setBackgroundDrawable(getDrawableCompat(R.drawable.shape_rectangle_filled_light_orange_r50, context))
                if(presenter.isBatchSelected())
                       holder.optionsIcon?.visibility = View.GONE
            }else if(event.type.equals(OnlineTest.value, ignoreCase = true)){
                holder.eventTypeView?.setText(R.string.label_ONLINE_TEST)
                holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.ForestGreen))
                holder.eventTypeView?.setBackgroundDrawable(getDrawableCompat(R.drawable.shape_online_test, context))
                if(presenter.isBatchSelected())
                    holder.optionsIcon?.visibility = View.GONE
            }else if(event.type.equals(OfflineTest.value, ignoreCase = true)){
                holder.eventTypeView?.setText(R.string.label_OFFLINE_TEST)
                holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                holder.eventTypeView?.setBackgroundDrawable(getDrawableCompat(R.drawable.shape_offline_test, context))
                if(presenter.isBatchSelected())
                    holder.optionsIcon?.visibility = View.GONE
            }else if(event.type.equals(PracticeTest.value, ignoreCase = true)){
                holder.eventTypeView?.setText(R.string.label_PRACTICE_TEST)
                holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.eventTypeView?.setBackgroundDrawable(getDrawableCompat(R.drawable.shape_practice_test, context))
                if(presenter.isBatchSelected())
                    holder.optionsIcon?.visibility = View.GONE
            }else if(event.type.equals(Custom.value, ignoreCase = true)){
                // Custom events are the only type whose options icon is made visible, and only
                // when isBatchSelected() is true.
                holder.eventTypeView?.setText(R.string.label_EVENT)
                holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.royalblue))
                holder.eventTypeView?.setBackgroundDrawable(getDrawableCompat(R.drawable.shape_rectangle_filled_light_blue_r50, context))
                if(presenter.isBatchSelected())
                    holder.optionsIcon?.visibility = View.VISIBLE
                else
                    holder.optionsIcon?.visibility = View.GONE
            }

            // The footer appears only under the last row: with 5 events, only position 4 shows it.
            if (events.size - 1 == position) {
                holder.footerLayout?.visibility = View.VISIBLE
            } else {
                holder.footerLayout?.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches it itself.
        val view = inflater.inflate(R.layout.item_timetable_list, parent, false)
        return TimetableViewHolder(view)
    }

    /**
     * An inner class, so it can read the adapter's events, listener and context. Views are looked
     * up once and may be null if the layout lacks an id, so every use goes through ?.
     */
    inner class TimetableViewHolder : PermissionViewHolder, View.OnClickListener {

        val batchNameView: TextView?
        val detailView : TextView?
        val facultyView: TextView?
        val eventTimeView: TextView?
        val timeLeftView: TextView?
        val eventTypeView: TextView?
        val deleteLayout : View?
        val footerLayout : View?
        val optionsIcon: ImageView?

        constructor(containerView: View) :super(context,containerView) {
            batchNameView = containerView.findViewById(R.id.tv_batch_name)
            detailView = containerView.findViewById(R.id.tv_detail1)
            facultyView = containerView.findViewById(R.id.tv_faculty)
            eventTimeView = containerView.findViewById(R.id.tv_event_time)
            timeLeftView = containerView.findViewById(R.id.tv_time_left_event)
            eventTypeView = containerView.findViewById(R.id.tv_event_type)
            deleteLayout = containerView.findViewById(R.id.ll_delete)
            footerLayout=containerView.findViewById(R.id.common_layout_footer)
            optionsIcon=containerView.findViewById(R.id.iv_options)
            // The icon's own click listener consumes its taps, so they reach onEventOptionsClicked
            // and not the row's onClick.
            optionsIcon?.setOnClickListener { handleOptionsClick() }
            containerView.setOnClickListener(this)
        }

        fun handleOptionsClick(){
            // No position means the holder is not bound to a current item, for example during
            // removal, and indexing events at that point could go out of range.
            if(adapterPosition == RecyclerView.NO_POSITION) return

            val event = events[absoluteAdapterPosition]
            openOptions(event)
        }

        fun openOptions(event: TimetableEvent){
              listener?.onEventOptionsClicked(event)
        }

        override fun onClick(v: View) {
            // The same position guard as the options path. The event is read from the list at tap
            // time, so it reflects any setData call made since binding.
            if(adapterPosition != RecyclerView.NO_POSITION){
                val event = events[adapterPosition]
                listener?.onEventClicked(event)
            }
        }
    }

    /**
     * Callbacks for the two tap targets of a row: the whole row and its options icon.
     */
    interface OnEventClickListener {
        fun onEventClicked(event: TimetableEvent)
        fun onEventOptionsClicked(event: TimetableEvent)
    }
}
