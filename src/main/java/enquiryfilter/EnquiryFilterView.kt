package enquiryfilter

import app.ui.base.BottomSheetView

/** The view that [EnquiryFilterMvpPresenter] drives. */
interface EnquiryFilterView : BottomSheetView
