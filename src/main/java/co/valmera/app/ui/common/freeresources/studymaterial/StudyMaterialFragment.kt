package co.valmera.app.ui.common.freeresources.studymaterial

import android.view.View
import app.ui.base.BasePermissionFragment

class StudyMaterialFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
