/*
 * Shows a dialog that the user cannot cancel, with a headline and a detail message taken from the
 * fragment's arguments. newInstance packs the two strings into a Bundle. onCreateView inflates the
 * ToastView binding, writes both strings to its text views and gives the window a rounded
 * background. While the binding exists, updateMessages can replace both texts.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ToastView
import co.april2019.ls.R

class MessageDialogFragment : DialogFragment() {

    private var binding: ToastView? = null
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToastView.inflate(inflater, container, false)
        // A missing argument shows up as the text "null", because toString on a null String?
        // returns that word.
        setMessages(
            requireArguments().getString(DIALOG_MESSAGE).toString(),
            requireArguments().getString(DETAIL_MESSAGE).toString()
        )
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r30)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so neither the back key nor a touch outside closes the dialog;
        // only code can close it.
        dialog?.setCancelable(false)
    }

    private fun getBinding(): ToastView = binding!!

    private fun setMessages(dialogMessage: String, detailMessage: String) {
        getBinding().messageText.text = dialogMessage
        getBinding().detailText.text = detailMessage
    }

    /**
     * Public way to change the texts of a dialog that is already shown. It throws if called before
     * onCreateView or after onDestroy, since getBinding asserts that the binding is non-null.
     */
    fun updateMessages(dialogMessage: String, detailMessage: String) {
        setMessages(dialogMessage, detailMessage)
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
        private const val DETAIL_MESSAGE = "DETAIL_MESSAGE"

        /**
         * The strings are kept in the arguments Bundle rather than in fields, so the framework
         * restores them when it recreates the fragment.
         */
        fun newInstance(dialogMessage: String, detailMessage: String): MessageDialogFragment {
            val bundle = Bundle()
            bundle.putString(DIALOG_MESSAGE, dialogMessage)
            bundle.putString(DETAIL_MESSAGE, detailMessage)
            return MessageDialogFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
