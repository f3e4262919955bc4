/*
 * Shows a sheet where the number of attempts for a test is typed in, or set to unlimited with a
 * checkbox that locks the field. onCreateView inflates the binding and only then calls setupViews,
 * which prefills from attemptsText and wires up the checkbox, Done and close buttons. Done passes
 * the field's text to the callback without parsing it and closes the sheet.
 */
package app.freetest

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.april2019.ls.R
import app.binding.AttemptsBinding
import extensions.hideKeyboard
import extensions.isNotEmpty
import app.ui.base.LoadingBottomSheetFragment

class AttemptsBottomSheet constructor(
    private var freeTestBottomSheetCallback: FreeTestBottomSheetCallback?,
    private var attemptsText: String
) :
    LoadingBottomSheetFragment() {


    /** How the system recreates the sheet after a restart: its caller is gone then, so it closes. */
    constructor() : this(null, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the sheet is being restored, so it is closed before any view is
        // built or shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private lateinit var binding: AttemptsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            // peekHeight is in pixels and matters only when the sheet is collapsed; with
            // isHideable false a downward swipe cannot hide the sheet.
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
        binding = AttemptsBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        if (attemptsText.isNotEmpty()) binding.etAttempts.setText(attemptsText)

        //Unlimited
        if (attemptsText.equals("unlimited", true)) {
            binding.etAttempts.inputType = InputType.TYPE_NULL
            binding.cbUnlimited.isChecked = true
        } else {
            binding.etAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.cbUnlimited.isChecked = false
        }
        // Checking writes the localized unlimited string into the field, which Done then sends as
        // is; unchecking empties the field so a new number can be typed.
        binding.cbUnlimited.setOnClickListener {
            if (binding.cbUnlimited.isChecked) {
                binding.etAttempts.inputType = InputType.TYPE_NULL
                binding.etAttempts.setText(getString(R.string.unlimited))
            } else {
                binding.etAttempts.inputType = InputType.TYPE_CLASS_NUMBER
                binding.etAttempts.setText("")
            }
            binding.etAttempts.hideKeyboard()
        }
        binding.btnDone.setOnClickListener {
            freeTestBottomSheetCallback?.onAttemptsSelected(binding.etAttempts.text.toString())
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    companion object
}
