/*
 * Callback contract with one method for an action and another for its cancellation.
 */
package app.callback

interface ActionListener {
    fun onAction()
    fun onCancel()
}
