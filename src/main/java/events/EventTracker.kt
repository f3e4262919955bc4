package events

import android.content.Context
import app.analytics.events.WebEngageCentralizedEvents

/** Tracks a named user event with its properties (see [WebEngageCentralizedEvents.trackEvent]). */
object EventTracker {

    fun trackEvent(eventName: String, properties: HashMap<String, Any>, context: Context) =
        WebEngageCentralizedEvents.trackEvent(eventName, properties, context)
}
