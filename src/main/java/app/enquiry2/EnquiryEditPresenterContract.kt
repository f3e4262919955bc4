/*
 * Declares the presenter operations for saving an edited enquiry and choosing its tutor id.
 */
package app.enquiry2

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.enquiry.Enquiry

interface EnquiryEditPresenterContract<V : EnquiryEditView> : BottomSheetPresenter<V> {

    fun updateEnquiry(enquiry: Enquiry, tutorId: Int)

    fun getTutorId(): Int
}
