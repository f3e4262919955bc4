/*
 * Tutor dashboard fragment; its initViews override adds no view setup.
 */
package co.valmera.app.ui.tutor.home.dashboard

import android.view.View
import app.ui.base.BasePermissionFragment

class DashboardFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
