/*
 * Lets the user tick batches and keeps the chosen ids in selectedIds. Ticking a checkbox or
 * tapping a name changes the set, rebinds that row and calls updateSelectionState, which tells the
 * interaction whether all batches are chosen and how many ids are chosen. The bulk methods change
 * the set, report the new state and redraw every row.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.base.NameId

class BatchFilterAdapter :
    RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {
    private var interaction: BatchFilterInteraction? = null
    private var batches: MutableList<NameId> = mutableListOf()

    var selectedIds: HashSet<Int> = hashSetOf()
        private set
    override fun getItemCount(): Int {
        return batches.size
    }

    /**
     * isAllSelected is true only if every current batch id is in the set, so it is also true for
     * an empty list. The count is the size of the whole set, including ids that match no batch:
     * batches 1, 2 and 3 with the set {1, 3, 9} report false and 3.
     */
    fun updateSelectionState() {
        var isAllSelected: Boolean = true
        for (batch in batches) {
            if (selectedIds.contains(batch.id)) {
                selectedIds.add(batch.id)
            } else {
                isAllSelected = false
                selectedIds.remove(batch.id)
            }
        }
        interaction?.onAllSelectionChanged(isAllSelected)
        interaction?.onSelectionCountChanged(selectedIds.size)
    }

    fun clearSelection() {
        selectedIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch: NameId = batches[position]
        holder.nameText?.let {
            it.text = batch.name
            // A name tap sets the row to the opposite of its checkbox's current state, and with no
            // checkbox it always deselects. notifyItemChanged then rebinds the row so the checkbox
            // shows the new state.
            it.setOnClickListener { view ->
                val isBatchChecked: Boolean = holder.checkBox?.isChecked?.not() ?: false
                if (isBatchChecked) {
                    selectedIds.add(batch.id)
                } else {
                    selectedIds.remove(batch.id)
                }
                notifyItemChanged(position)
                updateSelectionState()
            }
        }

        holder.checkBox?.let {
            // The old listener is removed before isChecked is set, so setting the state on a
            // reused row does not fire a listener bound to the batch that row showed before.
            it.setOnCheckedChangeListener(null)
            it.isChecked = selectedIds.contains(batch.id)

            it.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    selectedIds.add(batch.id)
                } else {
                    selectedIds.remove(batch.id)
                }
                notifyItemChanged(position)
                updateSelectionState()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val row = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(row)
    }

    fun selectAll() {
        for (batch in batches) {
            selectedIds.add(batch.id)
        }
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    /**
     * Neither selectedIds nor the reported all-selected flag and count change here; they stay as
     * they are until the next selection change.
     */
    fun setBatches(data: List<NameId>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    fun setInteraction(interaction: BatchFilterInteraction) {
        this.interaction = interaction
    }

    /**
     * Adds to the current selection instead of replacing it. Only batches already set through
     * setBatches get their isSelected flag, so setBatches must run first. Binding reads
     * selectedIds, not isSelected.
     */
    fun setSelectedBatches(selectedBatches: HashSet<Int>) {
        selectedIds.addAll(selectedBatches)
        val tempList: MutableList<NameId> = mutableListOf()
        tempList.addAll(batches)
        for (temp in tempList) {
            if (selectedIds.contains(temp.id)) {
                temp.isSelected = true
            } else {
                temp.isSelected = false
            }
        }
        batches.clear()
        batches.addAll(tempList)

        updateSelectionState()
        notifyDataSetChanged()
    }

    interface BatchFilterInteraction {
        fun onAllSelectionChanged(isAllSelected: Boolean)
        fun onSelectionCountChanged(selectedCount: Int)
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView? = null
        var checkBox: CheckBox? = null

        init {
            nameText = itemView.findViewById(R.id.tv_batch_name)
            checkBox = itemView.findViewById(R.id.cb_batch)
        }

    }
}
