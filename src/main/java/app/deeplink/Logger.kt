/*
 * Each alias forwards to d or error, which write to Log.d or Log.e. error turns a null message
 * into an empty string.
 */
package app.deeplink

import android.util.Log

/** Debug and error logging under a tag. */
object Logger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun debug(tag: String, message: String) = d(tag, message)

    @JvmStatic
    fun log(tag: String, message: String) = d(tag, message)

    fun error(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }

    fun logError(tag: String, message: String?) = error(tag, message)

    fun logSendError(tag: String, message: String?) = error(tag, message)
}
