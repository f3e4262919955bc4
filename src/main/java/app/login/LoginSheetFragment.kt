/*
 * A BasePermissionFragment whose initViews leaves the inflated view untouched.
 */
package app.login

import android.view.View
import app.ui.base.BasePermissionFragment

class LoginSheetFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
