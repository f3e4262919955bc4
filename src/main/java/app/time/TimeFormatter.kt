package app.time

import java.util.Locale

/**
 * Formats a duration for display: "m:ss", or "h:mm:ss" from an hour on.
 */
object TimeFormatter {

    fun formatSeconds(seconds: Float): String {
        // Fractions are dropped and negatives show as zero, so -3.7 gives "0:00" and 3725.9 gives
        // "1:02:05".
        val total = seconds.toLong().coerceAtLeast(0L)
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        val secs = total % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        else String.format(Locale.US, "%d:%02d", minutes, secs)
    }
}
