/*
 * Callback contract that hands over a string both on input and on dismissal.
 */
package app.callback

interface InputListener {
    fun onInput(input: String)
    fun onDismiss(input: String)
}
