/*
 * Shows a message dialog from the strings that newInstance stores in the arguments and reports
 * taps to whichever listener is set. The left option goes to a ConfirmationListener's onCancel, or
 * dismisses the dialog when no listener is set. The right option calls both the
 * ConfirmationListener and the lambda, when set, and doesn't dismiss the dialog by itself. Both
 * listeners live only in fields, so a recreated dialog has none until they are set again.
 */
package app.roadblock

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DialogMessageBinding
import app.notices.callback.ConfirmationListener
import co.april2019.ls.R

/** Asks the user to confirm an action: a message, an optional detail, a cancel (left) and a confirm (right) option. */
class ConfirmationDialog : DialogFragment() {

    private var binding: DialogMessageBinding? = null
    private var confirmationListener: ConfirmationListener? = null
    private var confirmListener: (() -> Unit)? = null

    fun setConfirmationListener(listener: ConfirmationListener?) {
        this.confirmationListener = listener
    }

    fun setConfirmListener(listener: () -> Unit) {
        this.confirmListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMessageBinding.inflate(inflater, viewGroup, false)
        // dialog is null when this fragment is shown inside a layout rather than as a dialog; the
        // background is then skipped.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)
        val args = requireArguments()
        binding?.optionLeft?.text = args.getString(LEFT_OPTION)
        binding?.optionRight?.text = args.getString(RIGHT_OPTION)
        binding?.messageText?.text = args.getString(DIALOG_MESSAGE)
        val detail = args.getString(DETAIL_MESSAGE)
        // A null or empty detail hides the detail line.
        binding?.detailText?.visibility = if (TextUtils.isEmpty(detail)) View.GONE else View.VISIBLE
        binding?.detailText?.text = detail
        binding?.optionLeft?.setOnClickListener {
            // onCancel returns Unit, never null, so dismiss runs only when no ConfirmationListener
            // is set; otherwise onCancel must close the dialog.
            confirmationListener?.onCancel() ?: dismiss()
        }
        binding?.optionRight?.setOnClickListener {
            // When both listeners are set, both run, the interface first.
            confirmationListener?.onConfirm()
            confirmListener?.invoke()
        }
        return binding?.root
    }

    companion object {

        const val TAG = "ConfirmationDialog"

        private const val LEFT_OPTION = "LEFT_OPTION"
        private const val RIGHT_OPTION = "RIGHT_OPTION"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
        private const val DETAIL_MESSAGE = "DETAIL_MESSAGE"

        fun newInstance(leftOption: String?, rightOption: String?, dialogMessage: String?, detailMessage: String?): ConfirmationDialog {
            val bundle = Bundle().apply {
                putString(LEFT_OPTION, leftOption)
                putString(RIGHT_OPTION, rightOption)
                putString(DIALOG_MESSAGE, dialogMessage)
                putString(DETAIL_MESSAGE, detailMessage)
            }
            return ConfirmationDialog().apply { arguments = bundle }
        }
    }
}
