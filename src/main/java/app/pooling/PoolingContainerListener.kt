package app.pooling

/**
 * A callback to release a [android.view.View]'s resources when the pooling container that holds it
 * (e.g. a RecyclerView) drops it or is itself disposed: see [disposeRecursively].
 */
fun interface PoolingContainerListener {
    /**
     * As a fun interface, a Kotlin lambda can stand in for this listener.
     */
    fun onRelease()
}
