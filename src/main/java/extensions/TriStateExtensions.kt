package extensions

import co.valmera.app.utils.AppConstants

// A nullable boolean as the server's tri-state int: yes, no, or invalid when unknown.

fun Boolean?.booleanToTriState(): Int = when (this) {
    true -> AppConstants.YesNo.YES.value
    false -> AppConstants.YesNo.NO.value
    // Unknown stays INVALID here, while toTriState sends null as NO.
    null -> AppConstants.YesNo.INVALID.value
}

/**
 * JvmName avoids a clash with the extension's JVM signature.
 */
@JvmName("toTriStateOf")
fun booleanToTriState(value: Boolean?): Int = value.booleanToTriState()
