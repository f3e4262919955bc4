/*
 * A BasePermissionFragment whose initViews adds no view setup of its own.
 */
package co.valmera.app.ui.tutor.createtest.testtype

import android.view.View
import app.ui.base.BasePermissionFragment

class TestTypeFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
