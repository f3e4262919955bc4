/*
 * Marks a resource's load as succeeded, failed or still in progress.
 */
package co.valmera.app.ui.base

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
