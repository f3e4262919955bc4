package enquirylist

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.enquiry.EnquiryListModel

/** The view that [EnquiryListMvpPresenter] drives. */
interface EnquiryListView : BottomSheetView {
    fun showEnquiries(response: EnquiryListModel)
}
