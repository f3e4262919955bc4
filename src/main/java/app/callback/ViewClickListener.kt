/*
 * Callback contract that hands the clicked Android View to its implementer.
 */
package app.callback

import android.view.View

interface ViewClickListener {

    fun onViewClicked(view: View)

}
