/*
 * Holds one menu entry's label, optional icon resource and click listener.
 */
package app.menu

import android.view.View

data class MenuItem(
    var text: String,
    var icon: Int?,
    var onClickListener: View.OnClickListener
)
