/*
 * Dialog that lists the students passed in its arguments, using StudentListAdapter with the add
 * footer enabled. The view binding exists only between onCreateView and onDestroyView. Listeners
 * must be set through setListeners before the view is created, because they are handed to the
 * adapter only once, in onViewCreated.
 */
package app.ui.lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.binding.DialogStudentListBinding
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.notices.callback.AddListener
import students.StudentClickListener

class StudentListDialog : DialogFragment() {

    private var _binding: DialogStudentListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: DialogStudentListBinding
        get() = _binding!!

    companion object {
        val TAG: String = StudentListDialog::class.java.simpleName
    }

    private var adapter: StudentListAdapter? = null
    private var listener: StudentClickListener? = null
    private var callback: AddListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogStudentListBinding.inflate(layoutInflater, container, false)
        // Must happen before the dialog's content is set, which DialogFragment does after
        // onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window is laid out then. It sizes the dialog to
        // full width and content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves the list null, so the adapter shows no rows, not even the add
        // footer.
        val students: ArrayList<StudentBaseModel>? = arguments?.getParcelableArrayList("param_list")
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = StudentListAdapter(students, true).apply {
                // The listeners reach the adapter only if both are set. Setting just one leaves
                // taps on every row unhandled.
                if (listener != null && callback != null) {
                    setListeners(listener!!, callback!!)
                }
                this@StudentListDialog.adapter = this
            }
        }
    }

    fun setListeners(listener: StudentClickListener?, callback: AddListener?) {
        this.listener = listener
        this.callback = callback
    }
}
