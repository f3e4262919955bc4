package helpers

import co.valmera.app.utils.DateUtils2

/** A content's duration text ("hh:mm:ss") in milliseconds. */
fun String?.durationToMillis(): Long = DateUtils2.durationToMillis(this)
