package feemanagement

import android.view.View
import app.ui.base.BasePermissionFragment

class FeeManagementFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
