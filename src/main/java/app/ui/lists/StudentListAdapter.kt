/*
 * Lists students, optionally followed by one trailing "add" row when hasFooter is true. The row
 * type decides which holder is inflated. Only student rows are bound to data. Clicks go to the
 * StudentClickListener and AddListener supplied through setListeners; these are read at click
 * time, so they can be set after the holders exist.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import co.valmera.app.binding.ItemAddBinding
import app.binding.ItemStudentBinding
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.notices.callback.AddListener
import co.valmera.app.utils.ViewUtils
import students.StudentClickListener

class StudentListAdapter(
    private val students: ArrayList<StudentBaseModel>?,
    private val hasFooter: Boolean
) : RecyclerView.Adapter<ViewHolder>() {

    private var listener: StudentClickListener? = null
    private var addListener: AddListener? = null

    companion object {
        /**
         * Arbitrary view-type tags; they only need to differ from each other.
         */
        private const val ITEM_STUDENT = 98
        private const val ITEM_ADD = 99
    }

    override fun getItemCount(): Int {
        return if (students != null) {
            // For example, 3 students with a footer give 4 items, and position 3 is the add row. A
            // null list gives 0 rows, footer included.
            if (hasFooter) students.size.plus(1) else students.size
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // && binds tighter than ||. The null check cannot fire in practice, because a null list
        // has no items to ask about.
        return if (students == null || hasFooter &&
            position == students.size
        ) {
            ITEM_ADD
        } else {
            ITEM_STUDENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM_ADD) {
            val binding =
                ItemAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddViewHolder(binding)
        } else {
            val binding = ItemStudentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            StudentViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The add row has no data, so only student rows are bound.
        if (viewHolder.itemViewType == ITEM_STUDENT) {
            val data = students?.get(position)
            val holder = viewHolder as StudentViewHolder
            if (data != null) {
                ViewUtils.loadProfileImage(
                    holder.binding.ivStudentImage,
                    data.imageUrl,
                    data.name
                )
                holder.binding.tvStudentName.text = data.name
            }
        }
    }

    fun setListeners(
        listener: StudentClickListener?,
        addListener: AddListener?
    ) {
        this.listener = listener
        this.addListener = addListener
    }

    inner class StudentViewHolder(val binding: ItemStudentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION. The listener gets a null student if the list is
                // null.
                if (adapterPosition != -1) {
                    listener?.onStudentClick(students?.get(adapterPosition))
                }
            }
            // These views are hidden once, when the holder is created. Binding never shows them
            // again, so they stay hidden for every student row.
            binding.tvWaitingToJoin.visibility = View.GONE
            binding.ivDots.visibility = View.GONE
        }
    }

    inner class AddViewHolder(private val binding: ItemAddBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                addListener?.onAdd()
            }
        }
    }
}
