package enquirylist

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenter] to. */
interface EnquiryListMvpPresenter<V> : BottomSheetPresenter<V>
