/*
 * Binds each day to a row showing its name and day of month. The one chosen position is
 * highlighted through the row's selected state, and a marker shows on days whose isSelected flag
 * setDates set. A tap selects the row, redraws the whole list, then calls the interface listener
 * and then the lambda listener with the position. setSelectedPosition changes the choice without a
 * redraw; updateSelectedPosition redraws.
 */
package co.valmera.app.ui.common.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected

/**
 * The horizontal strip of days (day name over day of month) of the attendance and timetable screens.
 * One day is chosen; a day is marked (isSelected) when it is one of the dates given to setDates.
 */
class VerticalDateListAdapter(
    context: Context?,
    days: ArrayList<VerticalDayModelSelected>?
) : RecyclerView.Adapter<VerticalDateListAdapter.DayViewHolder>() {

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    /**
     * A null list becomes a new empty one; a given list is used as is, so setDates changes the
     * caller's day objects.
     */
    val days: ArrayList<VerticalDayModelSelected> = days ?: ArrayList()
    private val inflater = LayoutInflater.from(context)
    /**
     * -1 means no day is chosen, since no row's position equals it.
     */
    private var selectedPosition = -1
    private var itemClickListener: OnItemClickListener? = null
    private var dateSelectedListener: ((Int) -> Unit)? = null

    /**
     * No redraw here, so rows already bound keep their old highlight until they are rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * -1 when no day has that date; with duplicate dates the first match wins.
     */
    fun getPositionOfDate(date: String): Int = days.indexOfFirst { it.date == date }

    fun setDates(dates: ArrayList<String>) {
        // Every day's flag is reset, so a day missing from dates loses its marker; for example,
        // dates holding only day A's date marks A and unmarks all others.
        days.forEach { it.isSelected = dates.contains(it.date) }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnDateSelectedListener(listener: (Int) -> Unit) {
        dateSelectedListener = listener
    }

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(inflater.inflate(R.layout.item_vertical_date, parent, false))

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days[position]
        holder.dayName.text = day.dayName
        holder.dayOfMonth.text = day.dayOfMonth.toString()
        // Set on every bind, because a recycled row keeps the selected state of the day it showed
        // before.
        holder.itemView.isSelected = position == selectedPosition
        // INVISIBLE rather than GONE keeps the marker's space, so the row's layout does not shift.
        holder.marker.visibility = if (day.isSelected) View.VISIBLE else View.INVISIBLE
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayName: TextView = itemView.findViewById(R.id.tv_day_name)
        val dayOfMonth: TextView = itemView.findViewById(R.id.tv_day_of_month)
        val marker: View = itemView.findViewById(R.id.view_marker)

        init {
            itemView.setOnClickListener {
                // NO_POSITION occurs while the row is being removed or before layout catches up
                // with a change; such taps are dropped.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Selection is updated before the listeners run, so getSelectedPosition called
                // inside them already returns the tapped position.
                updateSelectedPosition(position)
                itemClickListener?.onItemClicked(position)
                dateSelectedListener?.invoke(position)
            }
        }
    }
}
