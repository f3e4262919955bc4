/*
 * Declares the callback the view receives once an enquiry is saved.
 */
package app.enquiry2

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.enquiry.Enquiry

interface EnquiryEditView : BottomSheetView {

    fun onEnquiryUpdated(enquiry: Enquiry)
}
