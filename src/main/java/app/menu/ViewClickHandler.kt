/*
 * Declares a single callback that receives the clicked view.
 */
package app.menu

import android.view.View

interface ViewClickHandler {
    fun onClick(view: View)
}
