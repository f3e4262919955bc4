/*
 * View side of enquiry history, receiving each fetched page of entries from the presenter.
 */
package app.enquiry.history

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.enquiry.EnquiryHistory

interface EnquiryHistoryView : BottomSheetView {
    fun showEnquiryHistories(enquiryHistories: ArrayList<EnquiryHistory?>?)
}
