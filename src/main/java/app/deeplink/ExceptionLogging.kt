package app.deeplink

/** Logs the exception through [ErrorLogger]. */
fun Throwable.logException() = ErrorLogger.logException(this)
