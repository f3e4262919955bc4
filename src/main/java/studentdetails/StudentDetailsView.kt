package studentdetails

import app.ui.base.BottomSheetView

/** The view that [StudentDetailsMvpPresenter] drives. */
interface StudentDetailsView : BottomSheetView
