/*
 * A fragment on BasePermissionFragment whose initViews sets nothing up.
 */
package co.valmera.app.ui.student.cms.question

import android.view.View
import app.ui.base.BasePermissionFragment

class SingleQuesFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
