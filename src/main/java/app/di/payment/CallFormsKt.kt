package app.di.payment

// The helpers of ExtensionsKt in the forms many callers use them: called with the value as
// argument (isNotEmpty(text)) or called as functions (count.isNoInt()).

fun isNotEmpty(value: String?): Boolean = value.isNotEmpty()

@JvmName("isNotInvalidIntValue")
fun isNotInvalidInt(value: Int?): Boolean = value.isNotInvalidInt

fun isGreaterThan(value: Int?, other: Int): Boolean = value.isGreaterThan(other)

fun toVisibility(visible: Boolean?): Int = visible.toVisibility()

/** An Int flag set to yes. */
fun isTrue(flag: Int?): Boolean = flag.isYesInt

fun Int?.isNoInt(): Boolean = isNoInt

fun Int?.isYesInt(): Boolean = isYesInt

fun Int?.isNotInvalidInt(): Boolean = isNotInvalidInt

fun String?.isNotNullOrEmpty(): Boolean = isNotEmpty()

fun String?.isValidMobileNumber(): Boolean = isValidMobile()
