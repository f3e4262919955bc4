package app.deeplink

/** Millis of a duration text ("HH:mm:ss", "mm:ss" or ISO-8601), 0 when it is missing or unreadable. */
fun String?.safeLong(): Long = try {
    // Any exception from parsing, such as a bad format, becomes 0.
    ErrorLogger.parseDuration(this)
} catch (e: Exception) {
    0L
}
