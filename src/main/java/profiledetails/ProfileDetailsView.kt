package profiledetails

import app.ui.base.BottomSheetView

/** The view that [ProfileDetailsMvpPresenter] drives. */
interface ProfileDetailsView : BottomSheetView
