package enquirylist

import app.ui.base.BottomSheetView

/** The view that [EnquiryListMvpPresenter] drives. */
interface EnquiryListView : BottomSheetView
