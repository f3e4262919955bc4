package app.resources.batch

import android.view.View
import app.ui.base.BasePermissionFragment

class ResourcesFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
