/*
 * A single-method callback whose owner calls onRetry to ask for a retry.
 */
package app.wellenia

interface RefreshListener {

    fun onRetry()
}
