package enquirylist

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenter] to. */
interface EnquiryListMvpPresenter<V> : BottomSheetPresenter<V> {
    /** The tutor whose enquiries a caretaker sees, -1 for the user's own. */
    val caretakerId: Int
    fun fetchEnquiries(tutorId: Int)
}
