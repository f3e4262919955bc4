/*
 * A single shared instance, reached through getInstance or instance, turns amount strings into
 * rupee text, duration strings into clock text, names into initials, and URLs into media sources.
 * Amount formatting builds a new DecimalFormat on each call. Duration formatting relies on
 * DateUtils2.parseDuration and turns its failure into null.
 */
package co.valmera.app.utils

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Formats prices (rupees), durations and names for display; also builds player media sources. */
class CurrencyFormatter private constructor() {

    enum class ModeTypeOption(val value: Int) {
        OFFLINE(1)
    }

    enum class ContentType(val type: Int) {
        YOUTUBE(1),
        EXO_HOSTED(2)
    }

    /** "₹1,234.50" with [decimals] digits after the point; an amount that is not a number is shown as 0. */
    fun formatCurrency(amount: String?, decimals: Int = 2): String {
        // Null or non-numeric input formats as 0, for example "₹0.00".
        val value = amount?.toDoubleOrNull() ?: 0.0
        // A decimals value of 2 gives "#,##0.00", so "1234.5" shows as "₹1,234.50". A decimals
        // value of 0, or a negative one, gives "#,##0".
        val pattern = if (decimals > 0) "#,##0." + "0".repeat(decimals) else "#,##0"
        // English symbols keep the comma grouping and the point decimal whatever the device
        // locale.
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        // Half-up rounding: "1234.5" with 0 decimals shows as "₹1,235".
        format.roundingMode = RoundingMode.HALF_UP
        return RUPEE + format.format(value)
    }

    fun formatPrice(price: String?, decimals: Int = 2): String = formatCurrency(price, decimals)

    fun format(amount: String?, decimals: Int): String = formatCurrency(amount, decimals)

    /** A text (ISO-8601, "PT1H2M3S") duration as "1:02:03" / "2:03". */
    fun format(duration: String): String = convertDuration(duration) ?: ""

    fun convertDuration(duration: String?): String? {
        val millis = try {
            DateUtils2.parseDuration(duration)
        } catch (e: Exception) {
            return null
        }
        // "PT1H2M3S" is 3,723,000 ms, or 3723 s, which splits into 1 h, 2 min and 3 s and shows as
        // "1:02:03". Under an hour, the hours are left out.
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }

    /** Up to two initials of a name, upper case: "Ravi Kumar" -> "RK". */
    fun getInitials(name: String?): String {
        if (name.isNullOrBlank()) return ""
        // Words split on any whitespace run, so a third or later word adds no initial.
        return name.trim().split(Regex("\\s+")).take(2).joinToString("") { it.first().uppercase() }
    }

    fun createMediaSource(context: Context, url: String?): MediaSource =
        DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(Uri.parse(url ?: "")))

    companion object {
        private const val RUPEE = "\u20B9"
        private val INSTANCE = CurrencyFormatter()

        @JvmStatic
        fun getInstance(): CurrencyFormatter = INSTANCE

        @JvmStatic
        fun instance(): CurrencyFormatter = INSTANCE
    }
}
