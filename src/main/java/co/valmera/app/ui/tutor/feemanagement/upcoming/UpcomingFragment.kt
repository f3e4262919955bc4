package co.valmera.app.ui.tutor.feemanagement.upcoming

import android.view.View
import app.ui.base.BasePermissionFragment

class UpcomingFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
