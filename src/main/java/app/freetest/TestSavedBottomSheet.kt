/*
 * Shows a confirmation sheet after a test is saved; Done and the close icon both dismiss it and
 * then call onConfirmed, so the caller reacts the same either way. When editTest is true the title
 * is switched to the edited message.
 */
package app.freetest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.april2019.ls.R
import app.binding.TestSavedBinding
import app.ui.base.LoadingBottomSheetFragment

class TestSavedBottomSheet constructor(
    private var callback: Callback?,
    private val editTest: Boolean
) :
    LoadingBottomSheetFragment() {


    /** How the system recreates the sheet after a restart: its caller is gone then, so it closes. */
    constructor() : this(null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private lateinit var testSaveBinding: TestSavedBinding

    /**
     * A single notification sent after the sheet is dismissed; a restored sheet has a null
     * callback, so it is skipped.
     */
    interface Callback {
        fun onConfirmed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            // With isHideable false and the state expanded, the sheet opens fully and a downward
            // swipe cannot hide it.
            peekHeight = 400
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        testSaveBinding = TestSavedBinding.inflate(inflater, container, false)
        setupViews()
        return testSaveBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        testSaveBinding.btnDone.setOnClickListener {
            dismiss()
            callback?.onConfirmed()
        }
        testSaveBinding.ivClose.setOnClickListener {
            dismiss()
            callback?.onConfirmed()
        }
        // Only the edit case replaces the title; otherwise the layout's own text stays.
        if (editTest)
            testSaveBinding.tvTitle.text = getString(R.string.test_edited_successfully)
    }

    companion object
}
