/*
 * Shows students with checkboxes and tracks which student ids are selected. Selection lives in two
 * id sets read by one rule. In select-all mode every student counts as selected unless its id is
 * in deselectedStudents; otherwise only ids in selectedStudents count. Checkbox changes and row
 * clicks go through updateSelection and then updateSelectAllState, which tells the listener
 * whether every loaded student is selected. getSelectedIds and getDeselectedIds return the sets
 * themselves, not copies.
 */
package homework.students

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentInfoModel
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.CircularImageView

class StudentSelectionAdapter(data: ArrayList<StudentBaseModel>) :
        RecyclerView.Adapter<StudentSelectionAdapter.StudentViewHolder>() {

    /**
     * Same list instance the caller passed in, so setStudents and addStudents also change the
     * caller's list.
     */
    private var students = data
    private var selectionListener: SelectAllListener? = null
    private val selectedStudents = hashSetOf<Int>()
    // In select-all mode, holds the students the user has unchecked
    private val deselectedStudents = hashSetOf<Int>()
    /**
     * In bulk mode, selectAll edits both id sets for the loaded students instead of switching
     * selectAllMode.
     */
    private var bulkMode = false

    private var selectAllMode = false

    /**
     * Replaces the rows and skips any element that is not a StudentBaseModel. The selection sets
     * are kept, so ids selected earlier stay selected.
     */
    fun setStudents(list: ArrayList<*>) {
        this.students.clear()
        list.forEach { student -> if (student is StudentBaseModel) this.students.add(student) }
        notifyDataSetChanged()
    }

    fun addStudents(students: ArrayList<*>) {
        students.forEach { student -> if (student is StudentBaseModel) this.students.add(student) }
        notifyDataSetChanged()
    }

    fun setBulkMode(mode: Boolean) {
        this.bulkMode = mode
    }

    fun setSelectAllMode(mode: Boolean) {
        this.selectAllMode = mode
    }

    fun setSelectionListener(listener: SelectAllListener?) {
        this.selectionListener = listener
    }

    fun isStudentSelected(id: Int): Boolean {
        return if (selectAllMode) {
            id !in deselectedStudents
        } else id in selectedStudents
    }

    /**
     * Checking always clears any exclusion. Unchecking in select-all mode records an exclusion but
     * leaves the id in selectedStudents; outside that mode it only removes the id.
     */
    fun updateSelection(checked: Boolean, student: StudentBaseModel) {
        if (checked) {
            selectedStudents.add(student.studentId)
            deselectedStudents.remove(student.studentId)
        } else {
            if (selectAllMode) {
                deselectedStudents.add(student.studentId)
            } else
                selectedStudents.remove(student.studentId)
        }
    }

    /**
     * In non-bulk mode, select true turns on selectAllMode and clears exclusions, so students
     * loaded later also count as selected; select false turns the mode off and empties both sets.
     * In bulk mode only the currently loaded students are added or removed.
     */
    fun selectAll(select: Boolean) {
        if (bulkMode) {
            if (select) {
                students.forEach { student ->
                    selectedStudents.add(student.studentId)
                    deselectedStudents.remove(student.studentId)
                }
            } else {
                students.forEach { student ->
                    selectedStudents.remove(student.studentId)
                    deselectedStudents.add(student.studentId)
                }
            }
        } else {
            selectAllMode = select
            if (select) {
                deselectedStudents.clear()
            } else {
                selectedStudents.clear()
                deselectedStudents.clear()
            }
        }

        notifyDataSetChanged()
        updateSelectAllState()
    }

    /**
     * An empty list leaves selected true, so the listener hears true when no students are loaded.
     */
    fun updateSelectAllState() {
        var selected = true
        students.forEach { student ->
            val isItemSelected = if (selectAllMode) {
                student.studentId !in deselectedStudents
            } else student.studentId in selectedStudents

            if (!isItemSelected)
                selected = false
        }
        selectionListener?.onSelectAllChanged(selected)
    }

    fun getSelectedIds(): HashSet<Int> {
        return selectedStudents
    }

    fun getDeselectedIds(): HashSet<Int> {
        return deselectedStudents
    }

    fun isBulkMode() = bulkMode

    override fun getItemCount(): Int {
        return students.size
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val student = students[position]

        // The listener is removed before isChecked is set so a recycled holder does not report a
        // change for the student it showed before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = isStudentSelected(student.studentId)

        holder.checkBox.setOnCheckedChangeListener { _, checked -> onStudentCheckChanged(student, checked) }
        // Clicking the row flips the checkbox, which fires the listener above and updates
        // selection.
        holder.itemView.setOnClickListener { onItemClicked(holder) }

        holder.bind(student)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        return StudentViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.homework_student_selection_item, parent, false))
    }

    private fun onStudentCheckChanged(student: StudentBaseModel, checked: Boolean) {
        updateSelection(checked, student)
        updateSelectAllState()
    }

    private fun onItemClicked(holder: StudentViewHolder) {
        holder.checkBox.isChecked = !holder.checkBox.isChecked
    }

    class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val checkBox: CheckBox = itemView.findViewById(co.valmera.app.R.id.cb_selection)
        private val nameView: TextView = itemView.findViewById(co.valmera.app.R.id.tv_name)
        private val photoView: CircularImageView = itemView.findViewById(co.valmera.app.R.id.iv_photo)
        private val answersView: TextView = itemView.findViewById(co.valmera.app.R.id.tv_answers)

        @SuppressLint("SetTextI18n")
        fun bind(student: StudentBaseModel) {
            nameView.text = student.itemName
            ViewUtils.setPhoto(photoView, student.name)
            // Only assignment students show the answers line, filled with their attachments value;
            // other students hide it.
            if (student is AssignmentStudentInfoModel) {
                answersView.visibility = View.VISIBLE
                answersView.text = itemView.context.getString(R.string.answers_counts, student.attachments)
            } else answersView.visibility = View.GONE
        }
    }

    interface SelectAllListener {
        fun onSelectAllChanged(selected: Boolean)
    }
}
