package extensions

import android.view.View
import co.valmera.app.utils.AppConstants

// The server's yes/no ints (AppConstants.YesNo) read as booleans, and booleans as view visibility.

fun Int?.isYesInt(): Boolean = this == AppConstants.YesNo.YES.value

@JvmName("isYes")
fun isYesInt(value: Int?): Boolean = value.isYesInt()

/**
 * null and false both give GONE.
 */
fun Boolean?.toVisibility(): Int = if (this == true) View.VISIBLE else View.GONE

fun Boolean?.toInvisibleVisibility(): Int = if (this == true) View.VISIBLE else View.INVISIBLE

/**
 * null gives NO, never INVALID; use booleanToTriState to keep the unknown state.
 */
fun Boolean?.toTriState(): Int = if (this == true) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
