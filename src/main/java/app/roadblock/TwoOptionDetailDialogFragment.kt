/*
 * Shows a dialog with a message, an optional detail line and two option buttons, all filled from
 * fragment arguments. newInstance packs the four strings into a Bundle, and onCreateView inflates
 * the binding before bindArguments reads them back into the views. Button clicks go to the
 * ConfirmationListener passed to setListener.
 */
package app.roadblock

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.TwoOptionDetailBinding
import app.di.payment.hideView
import app.di.payment.makeVisible
import app.notices.callback.ConfirmationListener
import co.april2019.ls.R

class TwoOptionDetailDialogFragment : DialogFragment() {

    /**
     * Stays null until setListener is called; while it is null, both click handlers do nothing.
     */
    private var listener: ConfirmationListener? = null
    private var binding: TwoOptionDetailBinding? = null

    private var leftOption: String? = null
    private var rightOption: String? = null
    private var dialogMessage: String? = null
    private var detailMessage: String? = null

    fun setListener(listener: ConfirmationListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TwoOptionDetailBinding.inflate(inflater, viewGroup, false)
        // Must run after inflation, because bindArguments writes into the binding's views;
        // requireArguments throws if the fragment has no arguments Bundle, which newInstance
        // always supplies.
        bindArguments()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)
        return binding?.root
    }

    private fun bindArguments() {
        leftOption = requireArguments().getString(LEFT_OPTION)
        rightOption = requireArguments().getString(RIGHT_OPTION)
        dialogMessage = requireArguments().getString(DIALOG_MESSAGE)
        detailMessage = requireArguments().getString(DETAIL_MESSAGE)
        binding?.messageText?.text = dialogMessage
        // TextUtils.isEmpty treats both null and "" as empty, so a missing detail string hides the
        // detail view instead of showing a blank line.
        if (TextUtils.isEmpty(detailMessage)) binding?.detailText?.hideView() else {
            binding?.detailText?.makeVisible()
            binding?.detailText?.text = detailMessage
        }
        binding?.optionLeft?.setOnClickListener { listener?.onLeftOptionClicked() }
        binding?.optionRight?.setOnClickListener { listener?.onRightOptionClicked() }
        binding?.optionLeft?.text = leftOption
        binding?.optionRight?.text = rightOption
    }

    companion object {

        private const val LEFT_OPTION = "LEFT_OPTION"
        private const val RIGHT_OPTION = "RIGHT_OPTION"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
        private const val DETAIL_MESSAGE = "DETAIL_MESSAGE"

        // Builds a TwoOptionDetailDialogFragment holding the given texts
        fun newInstance(leftOption: String?, rightOption: String?, dialogMessage: String?, detailMessage: String?): TwoOptionDetailDialogFragment {
            // Each key must match the one bindArguments reads; a null text is stored and later
            // read back as null.
            val bundle = Bundle().apply {
                putString(LEFT_OPTION, leftOption)
                putString(RIGHT_OPTION, rightOption)
                putString(DIALOG_MESSAGE, dialogMessage)
                putString(DETAIL_MESSAGE, detailMessage)
            }
            return TwoOptionDetailDialogFragment().apply { arguments = bundle }
        }

    }
}
