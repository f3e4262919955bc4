package enquiryfilter

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter] to. */
interface EnquiryFilterMvpPresenter<V> : BottomSheetPresenter<V>
