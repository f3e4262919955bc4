/*
 * A BasePermissionFragment subclass whose initViews hook sets up nothing.
 */
package co.valmera.app.ui.common.loginV2

import android.view.View
import app.ui.base.BasePermissionFragment

class OtpFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
