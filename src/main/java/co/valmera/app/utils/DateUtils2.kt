/*
 * Every parse and format goes through formatter, which builds a new SimpleDateFormat in the device
 * locale for each call and picks its zone from the pattern. On bad input the parsers return null,
 * an empty string or the current time, depending on the method, while parseDuration throws. Many
 * methods are aliases that forward to parseDate, format, formatDate, parseDuration or insertAt.
 * Duration helpers work on millis or seconds and build clock or unit text by integer division.
 */
package co.valmera.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date, time and duration helpers. Server timestamps ending in 'Z' are UTC; everything shown to the
 * user is in the device time zone.
 */
object DateUtils2 {

    /**
     * Ends in the literal 'Z', so formatter always uses UTC for it, both when parsing and in
     * formatTimestamp.
     */
    private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * Date only, with no time and no zone.
     */
    const val API_FORMAT = "yyyy-MM-dd"
    /**
     * DATE_FORMAT, DISPLAY_FORMAT and OUTPUT_DATE_FORMAT are the same pattern; so are
     * FULL_DATE_FORMAT and fullDayFormat, and so are SCHEDULE_DATE_FORMAT, UI_REQUEST_FORMAT_2 and
     * DATE_TIME_FORMAT. In these patterns hh with a is the 12-hour clock.
     */
    const val DATE_FORMAT = "dd MMM yyyy"
    const val TIME_FORMAT = "hh:mm a"
    const val DISPLAY_FORMAT = "dd MMM yyyy"
    const val OUTPUT_DATE_FORMAT = "dd MMM yyyy"
    const val FULL_DATE_FORMAT = "dd MMMM yyyy"
    const val SCHEDULE_DATE_FORMAT = "dd MMM yyyy, hh:mm a"
    const val UI_REQUEST_FORMAT_2 = "dd MMM yyyy, hh:mm a"
    const val DATE_FORMAT_EEE_MMM_DD_YYYY = "EEE, MMM dd, yyyy"
    const val ddMMyyyyDateFormat = "dd-MM-yyyy"
    const val fullDayFormat = "dd MMMM yyyy"
    private const val DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a"

    /**
     * Read on each access, so a change of device zone takes effect at once.
     */
    val defaultTimeZone: TimeZone
        get() = TimeZone.getDefault()

    fun getTimeZone(): TimeZone = TimeZone.getDefault()

    fun getDefaultFormat(): String = SERVER_FORMAT

    /**
     * Builds a new instance on every call, because SimpleDateFormat holds mutable state and is not
     * safe to share between threads. Month and day names follow the device locale.
     */
    private fun formatter(pattern: String, timeZone: TimeZone = TimeZone.getDefault()): SimpleDateFormat {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // a literal 'Z' marks a UTC timestamp
        format.timeZone = if (pattern.endsWith("'Z'")) TimeZone.getTimeZone("UTC") else timeZone
        return format
    }

    /**
     * Null or empty input, and text that fails to parse, give null. DateFormat.parse(String)
     * starts at the beginning of the text and may leave trailing text unread.
     */
    fun parseDate(date: String?, pattern: String): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            formatter(pattern).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun parse(date: String?, pattern: String): Date? = parseDate(date, pattern)

    /**
     * Unparseable input falls back to the current time instead of null.
     */
    fun stringToDate(date: String, pattern: String): Date = parseDate(date, pattern) ?: Date()

    /**
     * A null date leaves the calendar at the current time in timeZone.
     */
    fun toCalendar(date: Date?, timeZone: TimeZone): Calendar {
        val calendar = Calendar.getInstance(timeZone)
        if (date != null) calendar.time = date
        return calendar
    }

    fun getCalendar(date: String?, pattern: String): Calendar = toCalendar(parseDate(date, pattern), getTimeZone())

    fun format(date: Date?, pattern: String): String {
        if (date == null) return ""
        return formatter(pattern).format(date)
    }

    /**
     * Parses in the device zone, or in UTC for a 'Z' pattern, and always writes DATE_FORMAT in
     * timeZone. The formatDate overload that takes a TimeZone gives the same text, since
     * DISPLAY_FORMAT is the same pattern.
     */
    fun format(date: String?, inPattern: String, timeZone: TimeZone): String? {
        val parsed = parseDate(date, inPattern) ?: return null
        return formatter(DATE_FORMAT, timeZone).format(parsed)
    }

    fun formatDate(date: Date?, pattern: String): String = format(date, pattern)

    /**
     * Both sides use the device zone unless a pattern ends in 'Z', so a 'Z' input is shifted to
     * local time on output.
     */
    fun formatDate(date: String?, inPattern: String, outPattern: String): String? {
        val parsed = parseDate(date, inPattern) ?: return null
        return formatter(outPattern).format(parsed)
    }

    fun formatDate(date: String?, inPattern: String, timeZone: TimeZone): String? {
        val parsed = parseDate(date, inPattern) ?: return null
        return formatter(DISPLAY_FORMAT, timeZone).format(parsed)
    }

    fun formatDate(millis: Long): String = format(Date(millis), DATE_FORMAT)

    fun formatMillis(millis: Long, pattern: String): String = format(Date(millis), pattern)

    fun formatTime(millis: Long): String = format(Date(millis), TIME_FORMAT)

    /** A class time of the server (HH:mm:ss) as the app shows it (hh:mm a). */
    fun formatTime(time: String): String = formatDate(time, "HH:mm:ss", TIME_FORMAT) ?: time

    fun formatDateTime(millis: Long): String = format(Date(millis), DATE_TIME_FORMAT)

    /**
     * Always written in UTC with the 'Z' suffix, the same form that SERVER_FORMAT parses.
     */
    fun formatTimestamp(millis: Long): String = formatter(SERVER_FORMAT).format(Date(millis))

    fun formatTimestamp(millis: Long, pattern: String): String = format(Date(millis), pattern)

    /**
     * Converts UTC server time to local "dd MMM yyyy, hh:mm a", or returns an empty string when
     * parsing fails.
     */
    fun formatDisplayDate(date: String?): String = formatDate(date, SERVER_FORMAT, DATE_TIME_FORMAT) ?: ""

    fun convertDateFormat(date: String?, inPattern: String, outPattern: String): String =
        formatDate(date, inPattern, outPattern) ?: ""

    /** Test times come from the server in UTC even without a 'Z'. */
    fun convertTestDateFormat(date: String?, inPattern: String, outPattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            // Parsing in UTC and formatting in the device zone shifts the time, so 10:00 shows as
            // 03:30 PM on a device at UTC+05:30. A null parse result and a ParseException both
            // give an empty string.
            val parsed = formatter(inPattern, TimeZone.getTimeZone("UTC")).parse(date) ?: return ""
            formatter(outPattern).format(parsed)
        } catch (e: ParseException) {
            ""
        }
    }

    fun convert(date: String?, inPattern: String, outPattern: String): String = convertDateFormat(date, inPattern, outPattern)

    fun getCurrentTimeInUtc(pattern: String): String {
        // Forces UTC whatever the pattern, unlike formatter, which does so only for a 'Z' suffix.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date())
    }

    /** Start of the day [days] days after (future) or before today, in millis. */
    fun getOffsetDateMillis(days: Int, future: Boolean): Long {
        val calendar = Calendar.getInstance()
        // A negative days value reverses the direction, and 0 gives today's midnight in the device
        // zone. For example, days 3 with future false is midnight three days ago.
        calendar.add(Calendar.DAY_OF_YEAR, if (future) days else -days)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** "minutes:seconds"; type 1 leaves the numbers unpadded, other types pad them to two digits. */
    fun getMillisToMinuteSeconds(millis: Long, type: Int): String {
        // Minutes are not capped at 60: 3,725,000 ms is 62 min 5 s, giving "62:5" for type 1 and
        // "62:05" otherwise.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        return if (type == 1) "$minutes:$seconds" else "${padZero(minutes.toString())}:${padZero(seconds.toString())}"
    }

    /** Duration given in seconds, shown as "1h 2m 3s" without the zero parts. */
    fun formatDuration(seconds: String?): String {
        // Decimal input is cut to whole seconds, and null or non-numeric input returns an empty
        // string. "3725" gives "1h 2m 5s", "3600" gives "1h" and "0" gives "0s".
        val total = seconds?.toDoubleOrNull()?.toLong() ?: return ""
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        val parts = ArrayList<String>()
        if (hours > 0) parts.add("${hours}h")
        if (minutes > 0) parts.add("${minutes}m")
        // Adds a zero-second part only when nothing else was added, so the result is never empty.
        if (secs > 0 || parts.isEmpty()) parts.add("${secs}s")
        return parts.joinToString(" ")
    }

    /** Millis of an ISO-8601 duration ("PT1H2M3S") or of "HH:mm:ss" / "mm:ss"; throws when neither. */
    fun parseDuration(duration: String?): Long {
        if (duration == null) throw IllegalArgumentException("no duration")
        if (duration.startsWith("PT")) {
            // Each unit is optional and takes whole numbers only. "PT1H30M" gives 5,400,000 and
            // "PT" alone gives 0, while a fraction such as "PT1.5S" fails the match.
            val match = Regex("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matchEntire(duration)
                ?: throw IllegalArgumentException(duration)
            val (h, m, s) = match.destructured
            return TimeUnit.HOURS.toMillis(h.toLongOrZero()) + TimeUnit.MINUTES.toMillis(m.toLongOrZero()) +
                    TimeUnit.SECONDS.toMillis(s.toLongOrZero())
        }
        var seconds = 0L
        // Each colon part multiplies the running total by 60 before adding itself: "1:02:03" is (1
        // × 60 + 2) × 60 + 3 = 3723 s. Spaces around a part are trimmed, and a non-numeric part
        // throws NumberFormatException.
        for (part in duration.split(":")) seconds = seconds * 60 + part.trim().toLong()
        return TimeUnit.SECONDS.toMillis(seconds)
    }

    fun durationToMillis(duration: String?): Long = parseDuration(duration)

    /**
     * An absent unit leaves its group empty, which counts as zero.
     */
    private fun String.toLongOrZero(): Long = if (isEmpty()) 0L else toLong()

    /**
     * Pads only up to two characters: "5" becomes "05" and "123" stays as it is.
     */
    fun padZero(value: String): String = if (value.length < 2) "0$value" else value

    fun formatTwoDigits(value: String): String = padZero(value)

    fun isTextNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /**
     * Null or empty input gives null rather than an empty string; [3, 7] gives "3,7".
     */
    fun join(ids: Collection<Int>?): String? = if (ids.isNullOrEmpty()) null else ids.joinToString(",")

    fun insertAt(text: String, insert: String, index: Int): String =
        if (index < 0 || index > text.length) text else StringBuilder(text).insert(index, insert).toString()

    fun insertStringAt(text: String, insert: String, index: Int): String = insertAt(text, insert, index)

    fun insertString(text: String, insert: String, index: Int): String = insertAt(text, insert, index)

    /** The file id of a Google Drive link (".../d/<id>/..." or "...?id=<id>"). */
    fun extractKey(url: String?): String? {
        if (url == null) return null
        // The path form is tried first and wins when a link has both forms.
        Regex("/d/([a-zA-Z0-9_-]+)").find(url)?.let { return it.groupValues[1] }
        Regex("[?&]id=([a-zA-Z0-9_-]+)").find(url)?.let { return it.groupValues[1] }
        return null
    }

    /** The video id of a YouTube link (watch?v=, youtu.be/, embed/, live/). */
    fun extractVideoId(url: String?): String? {
        if (url == null) return null
        // Needs 11 id characters right after one of the markers. The first match in the link is
        // used, and a link with no match gives null.
        return Regex("(?:v=|youtu\\.be/|embed/|live/|shorts/)([a-zA-Z0-9_-]{11})").find(url)?.groupValues?.get(1)
    }
}
