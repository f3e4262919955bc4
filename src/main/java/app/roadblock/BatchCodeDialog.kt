/*
 * Builds an alert dialog around one text field from the strings that newInstance stores in the
 * arguments. A tap on either button passes the field's text to a TextActionListener. Text given to
 * setInputText before the dialog is built wins over the INPUT_TEXT argument, and text given
 * afterwards goes straight into the field. The listener lives only in a field, so a recreated
 * dialog ignores taps until setListener is called again.
 */
package app.roadblock

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.notices.callback.TextActionListener

/**
 * Asks for a batch code: a title, a text field with a hint, and two options. The left option gives the
 * text to the listener's onPrimaryText, the right one to onSecondaryText.
 */
class BatchCodeDialog : DialogFragment() {

    private var listener: TextActionListener? = null
    private var inputView: EditText? = null
    private var inputText: String? = null

    fun setListener(listener: TextActionListener?) {
        this.listener = listener
    }

    fun setInputText(text: String?) {
        inputText = text
        // Before onCreateDialog runs, inputView is null and only inputText keeps the value.
        inputView?.setText(text)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext())
        input.hint = args.getString(HINT)
        // For example, setInputText("AB") with the argument "XY" shows AB; with neither, the field
        // starts empty.
        input.setText(inputText ?: args.getString(INPUT_TEXT))
        inputView = input
        // A missing flag reads as false, so the dialog can't be cancelled by back or an outside
        // tap.
        isCancelable = args.getBoolean(CANCELABLE)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setView(input)
            .setNegativeButton(args.getString(LEFT_OPTION), null)
            .setPositiveButton(args.getString(RIGHT_OPTION), null)
            .create()
        // The buttons get real listeners only after show, replacing AlertDialog's own, which would
        // dismiss the dialog on every tap. This keeps the dialog open, and closing it is left to
        // the listener.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                listener?.onPrimaryText(input.text.toString())
            }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                listener?.onSecondaryText(input.text.toString())
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        // Drops the field's reference so the destroyed view isn't held by the fragment.
        inputView = null
        super.onDestroyView()
    }

    companion object {

        const val TAG = "BatchCodeDialog"

        private const val TITLE = "TITLE"
        private const val LEFT_OPTION = "LEFT_OPTION"
        private const val RIGHT_OPTION = "RIGHT_OPTION"
        private const val HINT = "HINT"
        private const val CANCELABLE = "CANCELABLE"
        private const val INPUT_TEXT = "INPUT_TEXT"

        fun newInstance(title: String?, leftOption: String?, rightOption: String?, hint: String?,
                        cancelable: Boolean, inputText: String?): BatchCodeDialog {
            val bundle = Bundle().apply {
                putString(TITLE, title)
                putString(LEFT_OPTION, leftOption)
                putString(RIGHT_OPTION, rightOption)
                putString(HINT, hint)
                putBoolean(CANCELABLE, cancelable)
                putString(INPUT_TEXT, inputText)
            }
            return BatchCodeDialog().apply { arguments = bundle }
        }
    }
}
