package app.tracking

import android.content.Context
import app.analytics.events.WebEngageCentralizedEvents

/** Tracks a named event with its properties (see [WebEngageCentralizedEvents.trackEvent]). */
object AnalyticsTracker {

    /**
     * Only forwards; the name, properties and context reach WebEngageCentralizedEvents unchanged.
     */
    fun trackEvent(eventName: String, properties: HashMap<String, Any>, context: Context) =
        WebEngageCentralizedEvents.trackEvent(eventName, properties, context)
}
