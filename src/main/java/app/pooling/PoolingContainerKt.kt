package app.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.descendants
import androidx.customview.poolingcontainer.R

/**
 * View.setTag(int, Object) needs a resource id as key, so these reuse the androidx
 * poolingcontainer ids.
 */
private val listenerHolderTag = R.id.pooling_container_listener_holder_tag

private val isPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * Dispatches on the `PoolingContainerListener.onRelease` callback to this [View] and all of its descendants.
 */
fun View.disposeRecursively() {
    // allViews includes this view itself, while disposeChildren uses descendants, which does not.
    allViews.forEach { child ->
        child.getListenerHolder().dispatchRelease()
    }
}

/**
 * Dispatches on the `PoolingContainerListener.onRelease` callback to all of [this] [ViewGroup]'s descendants.
 *
 * Unlike [disposeRecursively], this function will *not* dispatch on [this]'s [onRelease][PoolingContainerListener.onRelease] listeners.
 */
fun ViewGroup.disposeChildren() {
    descendants.forEach { child ->
        child.getListenerHolder().dispatchRelease()
    }
}

/**
 * Creates and stores a holder on first access, so asking for one always leaves a tag on the view.
 * A fresh holder dispatches nothing.
 */
internal fun View.getListenerHolder(): PoolingContainerListenerHolder {
    var listenerHolder = getTag(listenerHolderTag) as PoolingContainerListenerHolder?
    if (listenerHolder != null) {
        return listenerHolder
    }

    listenerHolder = PoolingContainerListenerHolder()
    setTag(listenerHolderTag, listenerHolder)
    return listenerHolder
}

/**
 * Sets a [View] as a pooling container.
 *
 * @see PoolingContainerListener
 */
fun View.setPoolingContainer(isPoolingContainer: Boolean) {
    // Stored as a Boolean tag under its own key, separate from the listener holder.
    setTag(isPoolingContainerTag, isPoolingContainer)
}
