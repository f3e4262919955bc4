/*
 * A permission-aware fragment whose view setup hook does nothing.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list

import android.view.View
import app.ui.base.BasePermissionFragment

class PaymentStudentsFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
