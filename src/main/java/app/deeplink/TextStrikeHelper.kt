package app.deeplink

import android.graphics.Paint
import android.widget.TextView

/** Strikes a text through (an old price) or clears the strike. */
object TextStrikeHelper {

    @JvmStatic
    fun applyTextStrike(strike: Boolean, textView: TextView) {
        textView.paintFlags = if (strike) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Only the strike bit changes; other paint flags, such as anti-aliasing, are kept.
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
