package co.valmera.app.utils

import android.content.Context
import co.april2019.ls.R
import java.util.Calendar

object StringUtil {

    /** "Starts in 1h 20m" for a time of today given in [pattern], or "Started" once it has passed. */
    fun getTimeToStart(context: Context, time: String?, pattern: String): String {
        val parsed = DateUtils2.parseDate(time, pattern) ?: return ""
        val start = Calendar.getInstance()
        val timeOfDay = Calendar.getInstance().apply { this.time = parsed }
        start.set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY))
        start.set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE))
        start.set(Calendar.SECOND, timeOfDay.get(Calendar.SECOND))
        val minutesLeft = (start.timeInMillis - System.currentTimeMillis()) / 60000
        if (minutesLeft < 0) return context.getString(R.string.event_started)
        val hours = minutesLeft / 60
        val minutes = minutesLeft % 60
        val left = if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
        return context.getString(R.string.starts_in, left)
    }
}
