/*
 * Turns nested scrolling of a RecyclerView on or off through ViewCompat.
 */
package app.view

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

object RecyclerHelper {

    fun setNestedScrollingEnabled(recyclerView: RecyclerView, enabled: Boolean) =
        ViewCompat.setNestedScrollingEnabled(recyclerView, enabled)
}
