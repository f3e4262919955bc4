/*
 * A fragment whose initViews sets up nothing.
 */
package app.overview

import android.view.View
import app.ui.base.BasePermissionFragment

class OverviewFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
