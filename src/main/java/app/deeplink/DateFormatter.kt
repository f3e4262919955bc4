package app.deeplink

import co.valmera.app.utils.DateUtils2

/**
 * Date patterns of the announcement screens and the conversion between them.
 */
object DateFormatter {
    /**
     * The hour runs 1 to 12 with an AM/PM marker, and the day comes before the month.
     */
    const val dd_MM_yyyy_h_mm_a = "dd-MM-yyyy, h:mm a"

    fun convertDateFormat(date: String?, inPattern: String, outPattern: String): String =
        DateUtils2.convertDateFormat(date, inPattern, outPattern)
}
