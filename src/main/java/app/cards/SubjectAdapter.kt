/*
 * Shows subjects as CheckBox chips and keeps the ticked ones as a set of subject ids, separate
 * from the items. setItems replaces both the list and the starting selection. Each tick or untick
 * edits the set. getSelectedItems returns the current items whose id is in the set, in list order.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel

/** The subjects of the subjects sheet as chips the user ticks; the ones picked before start ticked. */
class SubjectAdapter(private var items: ArrayList<CategoryDataModel.SubjectItem>) :
    RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>() {

    private val selected = HashSet<Int>()

    fun setItems(items: ArrayList<*>, selectedIds: Set<Int>) {
        // Entries that are not SubjectItem are dropped, so the shown list can be shorter than the
        // one passed in.
        this.items = ArrayList(items.filterIsInstance<CategoryDataModel.SubjectItem>())
        selected.clear()
        selected.addAll(selectedIds)
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<CategoryDataModel.SubjectItem> = items.filter { it.id in selected }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder =
        SubjectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subject_chip, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val item = items[position]
        // The old listener must come off first. Otherwise setting isChecked on a recycled chip
        // would fire it and change the selection of the subject that row showed before.
        holder.chip.setOnCheckedChangeListener(null)
        holder.chip.text = item.name
        holder.chip.isChecked = item.id in selected
        holder.chip.setOnCheckedChangeListener { _, checked ->
            item.id?.let { if (checked) selected.add(it) else selected.remove(it) }
        }
    }

    class SubjectViewHolder(val chip: CheckBox) : RecyclerView.ViewHolder(chip)
}
