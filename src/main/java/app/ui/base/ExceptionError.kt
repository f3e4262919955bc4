/*
 * Error that keeps the optional exception as its cause and exposes it.
 */
package app.ui.base

class ExceptionError(val exception: Exception? = null) : Error(exception)
