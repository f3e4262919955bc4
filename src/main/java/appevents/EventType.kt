/*
 * Maps raw event type strings onto three enum values by exact, case-sensitive match. The raw value
 * for CUSTOM is "CUSTOM_APP_EVENTS", and any other string, including an empty one, becomes OTHER.
 */
package appevents

enum class EventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        fun fromRawValue(rawValue: String): EventType {
            return when {
                "MOBILE_APP_INSTALL" == rawValue -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" == rawValue -> CUSTOM
                else -> OTHER
            }
        }
    }
}
