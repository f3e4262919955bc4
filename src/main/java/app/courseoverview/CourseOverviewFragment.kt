package app.courseoverview

import android.view.View
import app.ui.base.BasePermissionFragment

class CourseOverviewFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
