/*
 * A fragment whose initViews override adds no view setup of its own.
 */
package co.valmera.app.ui.tutor.testdetails.stats

import android.view.View
import app.ui.base.BasePermissionFragment

class TestStatsFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
