package co.valmera.app.ui.tutor.testdetails.editmarks

import android.view.View
import app.testmarks.di.EditTestMarksView
import app.testmarks.di.TestStatsView
import app.ui.base.BasePermissionFragment
import javax.inject.Inject

class EditTestMarksFragment : BasePermissionFragment() {
    @Inject
    lateinit var h: EditTestMarksView<TestStatsView>

    override fun initViews(view: View) {
    }
}
