/*
 * Forwards formatDate to DateUtils2.format; a null date gives an empty string.
 */
package co.valmera.app.utils

import java.util.Date

object DateFormatUtils {

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = DateUtils2.format(date, pattern)
}
