/*
 * A fragment built on BasePermissionFragment whose initViews hook has no steps.
 */
package profile

import android.view.View
import app.ui.base.BasePermissionFragment

class ProfileFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
