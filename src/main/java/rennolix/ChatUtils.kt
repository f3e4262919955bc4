package rennolix

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Formats a test's time (epoch millis) for its row: "dd MMM, time", the time in the device's 12/24-hour style. */
object ChatUtils {

    fun formatCalendar(millis: Long?, context: Context): String {
        // Null gives an empty string instead of a formatted epoch.
        if (millis == null) return ""
        // A new SimpleDateFormat is built per call because the class isn't thread-safe. Output
        // looks like "05 Mar, 14:30" or "05 Mar, 02:30 PM", in the device's time zone and locale.
        return SimpleDateFormat("dd MMM, " + timePattern(context), Locale.getDefault()).format(Date(millis))
    }

    // Within a range the year is shown when it isn't the current one
    fun formatCalendarForRange(millis: Long?, context: Context): String {
        if (millis == null) return ""
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        // Both years are taken in the device's default time zone.
        val sameYear = calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
        val datePattern = if (sameYear) "dd MMM, " else "dd MMM yyyy, "
        return SimpleDateFormat(datePattern + timePattern(context), Locale.getDefault()).format(Date(millis))
    }

    /**
     * Read on every call, so a change to the device's 24-hour setting applies at once.
     */
    private fun timePattern(context: Context): String = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
}
