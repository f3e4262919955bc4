package app.pooling

/**
 * One per view, kept as a view tag; listeners are kept in registration order.
 */
internal class PoolingContainerListenerHolder {
    val listeners = mutableListOf<PoolingContainerListener>()

    fun dispatchRelease() {
        // Call the listeners in the reverse order they were registered.
        for (index in listeners.indices.reversed()) {
            listeners[index].onRelease()
        }
    }
}
