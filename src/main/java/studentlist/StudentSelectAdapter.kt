/*
 * Shows a searchable list of students with a tap-to-toggle marker on each row, and tells the
 * listener whether every visible student is selected. Selection is kept as ids under two rules:
 * with allSelected off, only ids in selectedIds count; with it on, every id counts unless it is in
 * deselectedIds. allStudents holds everything added, and students holds the rows that match
 * searchQuery. Each bind reads the selection state, wires the row click to updateSelection,
 * highlights the query in the name and calls notifySelectAllState.
 */
package studentlist

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.base.StudentBaseModel
import extensions.isYesInt
import extensions.toTriState
import helpers.DrawableHelper
import java.util.Locale

class StudentSelectAdapter(
    studentList: ArrayList<StudentBaseModel>,
    private val listener: StudentSelectListener
) : RecyclerView.Adapter<StudentSelectAdapter.StudentViewHolder>() {

    /**
     * Rows currently shown: allStudents itself when there is no search, otherwise a filtered copy.
     */
    var students = studentList
        private set
    /**
     * Starts as the same object as students, which is the constructor's list. While no filter is
     * active, adding or clearing here also changes the shown rows and that caller's list.
     */
    private var allStudents = students

    /**
     * When allSelected is off, a student is selected only if its id is in this set.
     */
    var selectedIds: HashSet<Int> = hashSetOf()
        private set
    // While allSelected is set, every student counts as selected except the ones in this set
    var deselectedIds: HashSet<Int> = hashSetOf()
        private set

    private var searchQuery: String? = null
    private var allSelected = false
    /**
     * Changes only how selectAll behaves. It is set from outside.
     */
    var multiSelectMode = false

    interface StudentSelectListener {
        fun onSelectionChanged(isAllSelected: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_single, parent, false)
        return StudentViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val student = students[position]

        val isChecked = isStudentSelected(student)
        updateCheckState(holder, isChecked)

        // Rows are recycled, so a row that is not attempted must be enabled again here.
        if (student.isAttempted.isYesInt()) {
            markAsAttempted(holder)
        } else {
            holder.topLayout.isEnabled = true
        }

        // The tag keeps the checked state from bind time. The click inverts it. For example, a row
        // bound as checked becomes unchecked, and updateSelection(false) then adds the id to
        // deselectedIds if allSelected is on, or removes it from selectedIds if it is off.
        holder.topLayout.tag = isChecked
        holder.topLayout.setOnClickListener {
            student.isAssigned = student.isAssigned.isYesInt().toTriState()
            val isAttempted = it.tag as? Boolean ?: false
            updateCheckState(holder, !isAttempted)
            notifyItemChanged(position)
            updateSelection(!isAttempted, student)
        }

        // Only the first match is highlighted. For example, "Anna Lee" with the query "lee" gets a
        // bold primary-color span over characters 5 to 8.
        searchQuery?.lowercase(Locale.ROOT)?.let { query ->
            val text = student.name.lowercase(Locale.ROOT)
            if (text.contains(query)) {
                val index = text.indexOf(query)
                val len = query.length
                val spannable = SpannableString(student.name)
                val color = ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
                val spannedStyle =
                    TextAppearanceSpan(null, Typeface.BOLD, -1, ColorStateList.valueOf(color), null)
                spannable.setSpan(spannedStyle, index, index + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.nameTv?.text = spannable
            } else {
                holder.nameTv?.text = student.name
            }
        } ?: run { holder.nameTv?.text = student.name }


        // This runs on every bind, so the listener is called once for each row drawn.
        notifySelectAllState()
    }

    override fun getItemCount(): Int {
        return students.size
    }

    /**
     * Items that are not StudentBaseModel are skipped. Re-running the filter keeps the new rows in
     * line with the current search.
     */
    fun addStudents(students: List<*>) {
        for (student in students) {
            if (student is StudentBaseModel) {
                allStudents.add(student)
            }
        }
        filterByName(searchQuery)
    }

    fun replaceStudents(students: List<*>) {
        allStudents.clear()
        addStudents(students)
    }

    /**
     * This only sets the flag. The id sets stay as they are, and nothing is redrawn or reported
     * until a later bind.
     */
    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
    }

    fun markAsAttempted(holder: StudentViewHolder) {
        holder.topLayout.isEnabled = false
        val drawable = DrawableHelper.getDrawable(R.drawable.shape_circle_filled_green, holder.itemView.context)
        // 153 of 255 makes the attempted marker about 60% opaque.
        drawable.alpha = 153
        holder.selectedV.background = drawable
    }

    /**
     * In multiSelectMode, only the visible students' ids move between the sets, and allSelected is
     * left as it is. Otherwise the global flag flips: selecting all clears the exclusions, and
     * deselecting all clears both sets.
     */
    fun selectAll(isSelected: Boolean) {
        if (multiSelectMode) {
            if (isSelected) {
                students.forEach { student ->
                    selectedIds.add(student.studentId)
                    deselectedIds.remove(student.studentId)
                }
            } else {
                students.forEach { student ->
                    selectedIds.remove(student.studentId)
                    deselectedIds.add(student.studentId)
                }
            }
        } else {
            allSelected = isSelected
            if (allSelected) {
                deselectedIds.clear()
            } else {
                selectedIds.clear()
                deselectedIds.clear()
            }
        }
        notifyDataSetChanged()
        notifySelectAllState()
    }

    /**
     * A null query restores the full list. Students with a null name never match a non-null query.
     */
    fun filterByName(searchText: String?) {
        searchQuery = searchText
        students = searchText?.let { query ->
            val queryString = query.lowercase(Locale.ROOT)
            allStudents.filter {
                val nameString = it.name?.lowercase(Locale.ROOT) ?: return@filter false
                nameString.contains(queryString)
            } as ArrayList<StudentBaseModel>
        } ?: allStudents
        notifyDataSetChanged()
    }

    fun updateSelection(add: Boolean, student: StudentBaseModel) {
        if (add) {
            selectedIds.add(student.studentId)
            deselectedIds.remove(student.studentId)
        } else {
            // Under allSelected, removing a student means excluding it, because selectedIds does
            // not decide selection then.
            if (allSelected) {
                deselectedIds.add(student.studentId)
            } else {
                selectedIds.remove(student.studentId)
            }
        }
    }

    fun isStudentSelected(student: StudentBaseModel): Boolean {
        // This also overwrites isAssigned with allSelected passed through toTriState, on every
        // bind.
        student.isAssigned = allSelected.toTriState()

        return if (allSelected) {
            !deselectedIds.contains(student.studentId)
        } else {
            selectedIds.contains(student.studentId)
        }
    }

    fun updateCheckState(holder: StudentViewHolder, isChecked: Boolean) {
        val drawableId = if (isChecked) {
            R.drawable.shape_circle_filled_green
        } else {
            R.drawable.shape_circle_filled_white_gray_outline
        }
        holder.selectedV.background = DrawableHelper.getDrawable(drawableId, holder.itemView.context)
    }

    fun notifySelectAllState() {
        // For example, with allSelected off, selectedIds {1,2} and visible ids 1 and 2, the result
        // is true; adding a visible id 3 makes it false. With no visible students, all() returns
        // true.
        val isAllSelected: Boolean = students.all {
            when {
                !allSelected && selectedIds.contains(it.studentId) -> true
                allSelected && !(deselectedIds.contains(it.studentId)) -> true
                else -> false
            }
        }

        listener.onSelectionChanged(isAllSelected)
    }

    inner class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView? = itemView.findViewById(R.id.tv_name)
        val selectedV: RelativeLayout = itemView.findViewById(R.id.rl_selected)
        val topLayout: LinearLayout = itemView.findViewById(R.id.ll_select_item_top)
    }
}
