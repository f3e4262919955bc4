/*
 * A settings screen fragment whose initViews leaves the view untouched.
 */
package app.settings

import android.view.View
import app.ui.base.BasePermissionFragment

class SettingsFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
