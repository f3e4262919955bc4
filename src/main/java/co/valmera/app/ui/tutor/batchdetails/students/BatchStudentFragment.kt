/*
 * A permission fragment whose initViews sets up no views.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.view.View
import app.ui.base.BasePermissionFragment

class BatchStudentFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
