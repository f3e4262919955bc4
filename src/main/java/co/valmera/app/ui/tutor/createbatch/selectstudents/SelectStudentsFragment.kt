/*
 * A fragment whose initViews does nothing, so it sets up no views.
 */
package co.valmera.app.ui.tutor.createbatch.selectstudents

import android.view.View
import app.ui.base.BasePermissionFragment

class SelectStudentsFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
