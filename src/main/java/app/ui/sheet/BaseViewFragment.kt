/*
 * A concrete BasePermissionFragment whose view setup does nothing.
 */
package app.ui.sheet

import android.view.View
import app.ui.base.BasePermissionFragment

class BaseViewFragment : BasePermissionFragment() {

    override fun initViews(view: View) {}
}
