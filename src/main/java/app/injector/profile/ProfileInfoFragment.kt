/*
 * A BasePermissionFragment whose initViews leaves the inflated view untouched.
 */
package app.injector.profile

import android.view.View
import app.ui.base.BasePermissionFragment

class ProfileInfoFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
