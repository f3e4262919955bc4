/*
 * Shows a full-screen, non-cancelable roadblock dialog whose image comes from a constructor bitmap
 * and whose campaign data comes from the fragment arguments. Opening the view sends an impression
 * event and sets up two paths: the close icon and a tap on the rest of the screen. Both paths copy
 * the user name map from the ApiDelegate, add the roadblock category id, store the copy with
 * setLabelMap, and clear the application's foreground flag. A tap also opens the model's deeplink.
 * Create the dialog through newInstance so that the data is placed in the arguments.
 */
package app.roadblock

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.analytics.events.WebEngageCentralizedEvents
import app.binding.RoadblockBinding
import app.deeplink.DeeplinkRouter
import app.di.payment.toVisibility
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import androidx.core.content.ContextCompat

class InAppRoadblockDialog(
    private val bitmap: Bitmap?,
    private val dataManager: ApiDelegate
) : DialogFragment() {
    /** How the system recreates the dialog after a restart: its image is gone then, so it closes. */
    constructor() : this(null, ValmeraApplication.getInstance().getApiDelegate())

    private lateinit var binding: RoadblockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state means this instance was rebuilt without its bitmap, so it is closed right
        // away.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RoadblockBinding.inflate(layoutInflater)
        // With this setting, back presses and outside touches do not close the dialog. Only the
        // two click handlers below dismiss it.
        dialog?.setCancelable(false)
        val data = arguments?.let {
            // API 33 and later use the typed lookup. Older versions use the untyped call with a
            // safe cast, so a value of the wrong type becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PARAM_ROADBLOCK_DATA, InAppRoadblockDataModel::class.java)
            } else {
                it.getParcelable<Parcelable>(PARAM_ROADBLOCK_DATA) as? InAppRoadblockDataModel
            }
        }
        binding.ivImage.setImageBitmap(bitmap)
        trackEvent(ANALYTICS_IMPRESSION, data?.roadblockName)
        binding.ivClose.visibility = data?.closeButton.toVisibility()
        binding.ivClose.setOnClickListener{onCloseClick(data, it)}
        // Taps on ivClose are consumed by that view's own listener, so this handler only gets taps
        // on the rest of the layout.
        binding.root.setOnClickListener{onActionClick(data, it)}
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // This runs in onStart because the dialog window exists by then. It clears the theme's
            // fullscreen flag, hides the status bar on API 30 and later, and then colours the
            // status bar.
            it.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.window?.insetsController?.hide(WindowInsets.Type.statusBars())
            }
            it.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        }
    }

    /**
     * The campaign_name entry is added only when a name is present. Otherwise the event is sent
     * with an empty map.
     */
    private fun trackEvent(eventId:String, roadblockName:String?){
        HashMap<String, Any>().run {
            roadblockName?.let { put("campaign_name", (it)) }
            WebEngageCentralizedEvents.trackEvent(eventId, this, requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCloseClick(data: InAppRoadblockDataModel?, view: View){
        trackEvent(ANALYTICS_CLOSE, data?.roadblockName)
        data?.let {
            // A null category id skips the map update, but the dialog still closes.
            it.roadblockCategoryId?.let { categoryId ->
                HashMap(dataManager.getUserNameMap().orEmpty()).apply {
                    put( categoryId.toLong(), "roadblock_category_id")
                    dataManager.setLabelMap(this)
                }
            }
        }
        (requireActivity().application as ValmeraApplication).isAppInForeground = false
        dialog?.dismiss()
    }

    /**
     * If the data or its deeplinkModel is null, a tap does nothing and the dialog stays open.
     */
    private fun onActionClick(data: InAppRoadblockDataModel?, view: View){
        data?.let {
            data.deeplinkModel?.let { model ->
                data.roadblockCategoryId?.let { categoryId ->
                    HashMap(dataManager.getUserNameMap().orEmpty()).apply {
                        put( categoryId.toLong(), "roadblock_category_id")
                        dataManager.setLabelMap(this)
                    }
                }
                trackEvent(ANALYTICS_CLICK, data.roadblockName)
                // The dialog is dismissed and the foreground flag is cleared before the deeplink
                // is routed.
                dialog?.dismiss()
                (requireActivity().application as ValmeraApplication).isAppInForeground = false
                DeeplinkRouter.handleDeeplink(requireContext(), model, null)
            }
        }
    }

    /**
     * Only the data goes into the arguments, so it survives recreation. The bitmap lives only in
     * the field.
     */
    companion object Factory {
        private const val PARAM_ROADBLOCK_DATA = "ROADBLOCK_DATA"
        private const val ANALYTICS_IMPRESSION = "in_app_notification_impression"
        private const val ANALYTICS_CLOSE = "in_app_notification_dismiss"
        private const val ANALYTICS_CLICK = "in_app_notification_click"

        fun newInstance(data: InAppRoadblockDataModel?, bitmap: Bitmap?, dataManager: ApiDelegate) =
            InAppRoadblockDialog(bitmap, dataManager).apply {
                arguments = Bundle().apply { putParcelable(PARAM_ROADBLOCK_DATA, data) }
            }
    }
}
