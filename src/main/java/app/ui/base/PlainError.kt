/*
 * Error carrying the optional exception only as its cause, without a property.
 */
package app.ui.base

class PlainError(exception: Exception? = null) : Error(exception)
