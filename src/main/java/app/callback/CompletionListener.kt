/*
 * Single-method callback contract signalling completion, with no result passed back.
 */
package app.callback

interface CompletionListener {
    fun onComplete()
}
