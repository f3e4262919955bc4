/*
 * Contract for the enquiry history presenter: paging state read by the view, history fetching,
 * date formatting and a caretaker id.
 */
package app.enquiry.history

import app.ui.base.BottomSheetPresenter

interface EnquiryHistoryPresenter<V : EnquiryHistoryView> : BottomSheetPresenter<V> {
    var isLoading: Boolean
    val hasMore: Boolean get
    fun fetchEnquiryHistory(enquiryId: Int, caretakerTutorId: Int)
    fun formatDate(targetFormatDate: String): String
    val caretakerId: Int get
}
