/*
 * Builds an explicit intent for the deeplink activity by class name, adds the stored hash when one
 * is set, and puts the deeplink or help video into an extra as Gson JSON. handleDeeplink and
 * openHelpVideo both end in start. The hash lives in this process-wide object, so it is added only
 * to intents built after setHash.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import com.google.gson.Gson

/**
 * Opens the screen a deeplink names. Every deeplink goes to the app's deeplink screen
 * (DeepLinkActivity, see AppComponent) as JSON (read back with String.parseDeeplink()), with the
 * auth hash set after login and the caller's event.
 */
object DeeplinkRouter {

    /**
     * The activity is set by name with setClassName. If no such class exists, the launch fails at
     * runtime and start only logs it.
     */
    private const val DEEPLINK_ACTIVITY = "co.valmera.app.ui.common.deeplink.DeepLinkActivity"
    private const val PARAM_DEEPLINK = "PARAM_DEEPLINK"
    private const val PARAM_HELP_VIDEO = "PARAM_HELP_VIDEO"
    private const val PARAM_EVENT = "PARAM_EVENT"
    private const val PARAM_HASH = "PARAM_HASH"

    /**
     * Stays null until setHash runs. While it is null, no PARAM_HASH extra is added.
     */
    private var hash: String? = null

    fun setHash(hash: String) {
        this.hash = hash
    }

    private fun deeplinkScreen(context: Context): Intent {
        val intent = Intent().setClassName(context, DEEPLINK_ACTIVITY)
        hash?.let { intent.putExtra(PARAM_HASH, it) }
        // Starting an activity from a non-Activity context, such as the application or a service,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Returns the intent without starting it, so a caller can launch it itself.
     */
    fun resolveIntent(context: Context, deeplink: DeeplinkModel): Intent =
        deeplinkScreen(context).putExtra(PARAM_DEEPLINK, Gson().toJson(deeplink))

    fun handleDeeplink(context: Context, deeplink: DeeplinkModel, event: Int? = null) {
        val intent = resolveIntent(context, deeplink)
        // The extra is added only for a non-null event, so a missing PARAM_EVENT means no event.
        event?.let { intent.putExtra(PARAM_EVENT, it) }
        start(context, intent)
    }

    fun openHelpVideo(context: Context, helpVideo: HelpVideoData) {
        start(context, deeplinkScreen(context).putExtra(PARAM_HELP_VIDEO, Gson().toJson(helpVideo)))
    }

    private fun start(context: Context, intent: Intent) {
        // Any exception from the launch, such as no matching activity, is caught and logged, not
        // thrown.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
