package app.courses.online

import android.view.View
import app.ui.base.BasePermissionFragment
import javax.inject.Inject

class OnlineCoursesFragment : BasePermissionFragment() {
    @Inject
    lateinit var presenter: OnlineCoursesContract<OnlineCoursesView>

    override fun initViews(view: View) {
    }
}
