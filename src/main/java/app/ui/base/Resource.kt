/*
 * Wraps a status with optional data and a failure cause. Both error and exception report ERROR,
 * but each stores its cause in a different field, so a reader must look at whichever field that
 * factory filled.
 */
package app.ui.base

import co.valmera.app.ui.base.ResourceStatus

data class Resource<out T>(
    val status: ResourceStatus,
    val data: T?,
    val error: Throwable? = null,
    val exception: Exception? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)
        fun <T> error(error: Throwable? = null, data: T? = null): Resource<T> =
            Resource(ResourceStatus.ERROR, data, error, null)

        fun <T> exception(exception: Exception? = null, data: T? = null): Resource<T> =
            Resource(ResourceStatus.ERROR, data, null, exception)
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)
    }
}
