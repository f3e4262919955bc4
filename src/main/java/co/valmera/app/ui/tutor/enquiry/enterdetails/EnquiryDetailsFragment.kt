/*
 * A BasePermissionFragment whose initViews does no view setup.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails

import android.view.View
import app.ui.base.BasePermissionFragment

class EnquiryDetailsFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
