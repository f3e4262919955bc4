/*
 * Tracks an event with WebEngage after merging common properties into the caller's map and turning
 * each non-null value into its string form. It then records the event name as the last action; any
 * exception is only logged.
 */
package app.analytics.events

import android.content.Context
import android.util.Log
import co.valmera.app.ValmeraApplication
import com.webengage.sdk.android.WebEngage
import properties.CommonProperties
import utils.JsonUtils

object WebEngageEventTracker {
    fun fireEvent(eventName: String, properties: HashMap<String, Any?>, ctx: Context) {
        try {
            properties.putAll(CommonProperties.build(ctx))
            // Only the values of existing keys are replaced, so updating the HashMap while
            // iterating it does not change its structure.
            for (x in properties) {
                if (x.value != null) properties[x.key] = x.value.toString()
            }
            val lastEvent = ValmeraApplication.lastWEAnalyticsAction
            // LAST_ACTION is set after the conversion, so it keeps the previous event name as
            // stored, or null if there is none.
            properties["LAST_ACTION"] = lastEvent
            ValmeraApplication.lastWEAnalyticsAction = eventName
            val analytics = WebEngage.get().analytics()
            analytics.track(eventName, properties)
            Log.d("WEB_ENGAGE_EVENTS", eventName + ": " + JsonUtils.toJson(properties))
        } catch (e: Exception) {
            Log.e("WEB_ENGAGE_EVENTS", "fireWebEngage Exception " + e.message)
        }
    }
}
