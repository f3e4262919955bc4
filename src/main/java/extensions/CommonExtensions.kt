/*
 * Small helpers that accept null values: flag and number tests, visibility changes, Base64
 * encoding and keyboard hiding, plus plain-function aliases that Java can call.
 */
package extensions

import android.content.Context
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import co.valmera.app.utils.AppConstants

// The common extensions under the package name some callers import (as app.di.payment.ExtensionsKt has them)

fun Int?.isNotInvalidInt(): Boolean = this != null && this != AppConstants.YesNo.INVALID.value

fun Boolean?.isTrue(): Boolean = this == true

fun View.hideView() {
    // Writes only on a change, which skips a needless visibility update.
    if (this.visibility != View.GONE)
        this.visibility = View.GONE
}

fun View.makeVisible() {
    if (this.visibility != View.VISIBLE)
        this.visibility = View.VISIBLE
}

// The same, called with the view as argument (hideView(view))
@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

/**
 * The alias needs its own JVM name because the extension already compiles to a static
 * makeVisible(View).
 */
@JvmName("makeVisibleOf")
fun makeVisible(view: View) = view.makeVisible()

fun String?.base64Encode(): String? {
    // Base64.DEFAULT ends its output with a newline, and trim removes it: a 2-byte input gives 4
    // characters plus a newline, and only the 4 characters are returned.
    return if (this == null) null else Base64.encodeToString(this.toByteArray(), Base64.DEFAULT).trim()
}

fun String?.isNotEmpty(): Boolean {
    return this != null && this.length > 0
}

fun View?.hideKeyboard(): Boolean {
    if (this == null) return false
    val manager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    return manager?.hideSoftInputFromWindow(this.windowToken, 0) ?: false
}

fun Int?.isGreaterThan(value: Int): Boolean {
    return this != null && this > value
}
