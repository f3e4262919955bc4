/*
 * A BasePermissionFragment screen whose initViews sets up no views.
 */
package counselling

import android.view.View
import app.ui.base.BasePermissionFragment

class CounsellingFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
