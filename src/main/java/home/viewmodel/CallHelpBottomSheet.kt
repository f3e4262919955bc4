/*
 * Builds a bottom sheet from a CallHelpModel that newInstance stores, serialized, in the fragment
 * arguments. onCreateView reads the model back, sets the heading and inflates one TextView row per
 * option into the options layout. The listener passed to setListener is called here only through
 * onDeeplinkClick.
 */
package home.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.tabs.CallHelpModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The home screen's "call for help" sheet: shows the heading and one row per way to get help;
 * a tapped row is handed to the listener as a deeplink and the sheet closes.
 */
class CallHelpBottomSheet : BottomSheetDialogFragment() {

    /** The home cards screen that opened the sheet. */
    interface CallHelpListener {
        fun refreshCards()
        fun fetchCards()
        fun onDeeplinkClick(deeplink: DeeplinkModel)
        fun onCardLoadedAt(position: Int)
    }

    /**
     * Kept only in memory. If the system recreates the sheet, this stays null until setListener is
     * called again, and until then a tap only closes the sheet.
     */
    private var listener: CallHelpListener? = null

    companion object {
        private const val PARAM_CALL_HELP = "PARAM_CALL_HELP"

        fun newInstance(callHelpData: CallHelpModel): CallHelpBottomSheet {
            val args = Bundle()
            // Putting the model in the arguments lets it survive the fragment being recreated,
            // which the listener field does not.
            args.putSerializable(PARAM_CALL_HELP, callHelpData)
            val sheet = CallHelpBottomSheet()
            sheet.arguments = args
            return sheet
        }
    }

    fun setListener(listener: CallHelpListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_call_help, container, false)
        // A missing argument, or one of another type, gives null here: the heading is then empty
        // and no rows are added.
        val callHelpData = arguments?.getSerializable(PARAM_CALL_HELP) as? CallHelpModel
        view.findViewById<TextView>(R.id.tv_call_help_heading).text = callHelpData?.heading
        val optionsLayout = view.findViewById<LinearLayout>(R.id.ll_call_help_options)
        callHelpData?.options?.forEach { option ->
            val row = inflater.inflate(R.layout.item_call_help_option, optionsLayout, false) as TextView
            row.text = option.text
            // An option without a deeplink still closes the sheet, but the listener is not told.
            row.setOnClickListener {
                option.deeplink?.let { listener?.onDeeplinkClick(it) }
                dismiss()
            }
            optionsLayout.addView(row)
        }
        return view
    }
}
