/*
 * Shows a bottom sheet for editing one Variable's text, with limits on the text's minimum and
 * maximum length. onCreateView inflates the layout and sets the hint. onViewCreated fills in the
 * current text and adds a watcher that updates the error, the Save button and the counter on each
 * edit. Save writes the text back into the same Variable object and passes it to the listener with
 * its list position. The binding exists only between onCreateView and onDestroyView, and every
 * helper relies on that window.
 */
package grow.videos.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.DialogVariableEditBinding
import co.april2019.ls.R
import co.valmera.app.data.model.grow.videos.Variable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VariableEditDialog(
    private var variable: Variable,
    private val position: Int,
    private val listener: VariableEditListener?
) : BottomSheetDialogFragment() {

    /** How the system recreates the sheet after a restart: its caller is gone then, so it closes. */
    constructor() : this(Variable(), -1, null)

    private var binding: DialogVariableEditBinding? = null
    /**
     * The limits are read once, when the dialog is built, so later changes to variable's bounds do
     * not reach the checks.
     */
    private var maxChars = variable.maxCharacters
    private var minChars = variable.minCharacters
    private var charCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVariableEditBinding.inflate(inflater, container, false)
        requireBinding().etInput.hint = variable.fieldTitle
        // The counter starts at charCount (0); onViewCreated then replaces it with the prefilled
        // text's length.
        requireBinding().tvCounter.text = buildCounterText(charCount)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save starts enabled even if the prefilled text is shorter than minChars, because the
        // watcher only runs on later edits.
        setSaveButtonEnabled(true)
        requireBinding().btnSave.setOnClickListener(::onSaveClicked)
        // setText runs before the watcher is added, so filling in the text triggers no validation.
        requireBinding().etInput.setText(variable.preFilledText.toString())
        requireBinding().tvCounter.text = buildCounterText(variable.preFilledText.toString().length)
        requireBinding().etInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Example with minChars 3 and maxChars 10: "ab" shows the minimum error and disables
            // Save, eleven characters show the maximum error, and five enable Save. The counter
            // updates in every case.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    when {
                        it.length < minChars -> {
                            requireBinding().etInput.error = getString(R.string.minimum_chars_limit_warning, minChars)
                            setSaveButtonEnabled(false)
                        }
                        it.length > maxChars -> {
                            requireBinding().etInput.error = getString(R.string.maximum_chars_limit_warning, maxChars)
                            setSaveButtonEnabled(false)
                        }
                        else -> {
                            setSaveButtonEnabled(true)
                        }
                    }
                    requireBinding().tvCounter.text = buildCounterText(it.length)
                }?: run { setSaveButtonEnabled(false)}
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
        requireBinding().btnCancel.setOnClickListener(::onCancelClicked)
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): DialogVariableEditBinding {
        return binding!!
    }

    private fun buildCounterText(chars: Int): String {
        // Example: fieldTitle "Name", 4 characters, maxChars 20 gives "Name(4/20)".
        return "${variable.fieldTitle}($chars/$maxChars)"
    }

    private fun setSaveButtonEnabled(enabled: Boolean) {
        requireBinding().btnSave.isEnabled = enabled
    }

    private fun onSaveClicked(view: View) {
        // The minimum is checked again because Save can be enabled without the watcher having run.
        // The maximum is not checked here.
        if (requireBinding().etInput.text.toString().length < minChars) {
            Toast.makeText(requireContext(), getString(R.string.minimum_chars_limit_warning, minChars), Toast.LENGTH_SHORT).show()
            return
        }
        // This changes the caller's Variable in place, and the listener then gets that same
        // object.
        variable.preFilledText = requireBinding().etInput.text.toString()
        listener?.onVariableSaved(variable, position)
        dismiss()
    }


    private fun onCancelClicked(view: View) {
        dismiss()
    }

    interface VariableEditListener {
        fun onVariableSaved(updatedVariable: Variable, position: Int)
    }
}
