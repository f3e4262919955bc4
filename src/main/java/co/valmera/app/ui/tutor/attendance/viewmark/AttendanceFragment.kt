/*
 * Defines a BasePermissionFragment whose initViews hook does nothing with its view.
 */
package co.valmera.app.ui.tutor.attendance.viewmark

import android.view.View
import app.ui.base.BasePermissionFragment

class AttendanceFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
