/*
 * Shows Timing rows in a RecyclerView with subject, faculty, time range and a one-time-class
 * marker, and reports taps on a row's options icon to TimingListener. The rows come from the
 * mutable timings list. updateEvents replaces or extends that list and redraws every row. When the
 * list is null, no rows are shown, and updateEvents changes nothing but still notifies.
 */
package app.di.application

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import databinding.ItemTimingBinding
import extensions.isYesInt
import extensions.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.batch.overview.Timing

import java.util.Locale

class TimingAdapter(
    var timings: ArrayList<Timing>?, val listener: TimingListener
) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {


    inner class TimingViewHolder(val binding: ItemTimingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: Timing) {
            binding.tvSubjectName.text = option.subjectName
            binding.tvFacultyName.text = binding.tvFacultyName.context.getString(R.string.by_created_name, option.facultyName)

            // Shows the no_timings text when start or end is missing or classId is -1; otherwise
            // start and end fill the label_xs_to_xs pattern.
            if (option.start == null || option.end == null || option.classId == -1) binding.tvTiming.text = binding.tvTiming.context.getString(R.string.no_timings)
            else {
                binding.tvTiming.text = String.format(Locale.getDefault(), itemView.context.getString(R.string.label_xs_to_xs), option.start, option.end)
            }

            // The marker is visible only when isOneTimeClass counts as yes.
            binding.oneTimeClassIndicator.visibility = option.isOneTimeClass.isYesInt().toVisibility()

            binding.ivOptions.setOnClickListener { onOptionClick(option, it) }
        }

        private fun onOptionClick(option: Timing, view: View) {
            // The position is read at tap time, so it follows any moves since binding.
            listener.onTimingSelected(absoluteAdapterPosition, option)
        }

    }

    override fun getItemCount(): Int {
        return timings?.size ?: 0
    }

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        timings?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): TimingViewHolder {
        return TimingViewHolder(ItemTimingBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    /**
     * With addFirst true the list is cleared first, so the new page replaces it; otherwise the
     * page is appended. Either way every row is redrawn.
     */
    fun updateEvents(events: ArrayList<Timing>, addFirst: Boolean) {
        if (addFirst) timings?.clear()
        timings?.addAll(events)
        notifyDataSetChanged()
    }

    interface TimingListener {
        fun onTimingSelected(position: Int, timing: Timing)
    }
}
