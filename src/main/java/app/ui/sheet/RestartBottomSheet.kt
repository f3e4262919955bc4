/*
 * Bottom sheet with a restart button. Tapping the button routes a UTIL_APP_LAUNCH deep link that
 * carries the JSON-serialized deep link given to newInstance. The host context is told through
 * Listener when the sheet is cancelled, but only if it implements that interface.
 */
package app.ui.sheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class RestartBottomSheet : BottomSheetDialogFragment() {

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves this null, so cancellation is then
        // ignored.
        listener = context as? Listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSheetCancelled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_wait_restart, container, false)

        // The button id comes from a different R class than the layout, so the inflated layout
        // must contain a view with that id.
        val button = view.findViewById<Button>(co.valmera.app.R.id.bt_restart)
        button.setOnClickListener { onRestartClick(view, it) }

        return view
    }

    private fun onRestartClick(rootView: View, clickedView: View) {
        // paramOne holds the Gson JSON string, or null when the sheet was created without
        // newInstance arguments.
        val deeplink = DeeplinkModel().apply {
            screen = "UTIL_APP_LAUNCH"
            // the deeplink the sheet was given, opened once the app has started again
            paramOne = arguments?.getString(PARAM_DEEPLINK)
        }
        DeeplinkRouter.handleDeeplink(rootView.context, deeplink)
    }

    interface Listener {
        fun onSheetCancelled()
    }

    companion object {
        private const val PARAM_DEEPLINK = "PARAM_DEEPLINK"

        fun newInstance(deeplinkModel: DeeplinkModel): RestartBottomSheet {
            // The model is stored as a JSON string so it fits in the argument Bundle, which is
            // restored when the fragment is recreated.
            return RestartBottomSheet().apply { arguments = Bundle().apply { putString(PARAM_DEEPLINK, Gson().toJson(deeplinkModel)) } }
        }
    }
}
