/*
 * Single-method, argument-free callback contract for signalling readiness to its caller.
 */
package app.callback

interface ReadyListener {
    fun onReady()
}
