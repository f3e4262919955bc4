package app.di.payment

import android.view.View
import co.valmera.app.utils.AppConstants

// The helpers of ExtensionsKt in the forms many callers use them: called with the value as
// argument (isNotEmpty(text)) or called as functions (count.isNoInt()).

fun isNotEmpty(value: String?): Boolean = value.isNotEmpty()

@JvmName("isNotInvalidIntValue")
fun isNotInvalidInt(value: Int?): Boolean = value.isNotInvalidInt

fun isGreaterThan(value: Int?, other: Int): Boolean = value.isGreaterThan(other)

fun toVisibility(visible: Boolean?): Int = visible.toVisibility()

/** An Int flag set to yes. */
fun isTrue(flag: Int?): Boolean = flag.isYesInt

/**
 * Same clash as above, with the extension Int?.isYesInt() below.
 */
@JvmName("isYesIntValue")
fun isYesInt(value: Int?): Boolean = value.isYesInt

/** An Int flag that is not set, or set to no. */
fun isFalseOrNull(value: Int?): Boolean = value == null || value == co.valmera.app.utils.AppConstants.YesNo.NO.value

fun Int?.isNoInt(): Boolean = isNoInt

fun Int?.isYesInt(): Boolean = isYesInt

fun Int?.isNotInvalidInt(): Boolean = isNotInvalidInt

fun String?.isNotNullOrEmpty(): Boolean = isNotEmpty()

fun String?.isValidMobileNumber(): Boolean = isValidMobile()

fun isInvalidInt(value: Int?): Boolean = value.isInvalidInt

/** A Long that is missing or the invalid (-1) value. */
fun isInvalidLong(value: Long?): Boolean = value == null || value == AppConstants.YesNo.INVALID.value.toLong()

fun Boolean?.isTrue(): Boolean = isTrue

fun shakeView(view: View) = view.shakeView()
