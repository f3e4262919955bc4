package signups

import app.ui.base.BottomSheetView

/** The view that [SignupsMvpPresenter] drives. */
interface SignupsView : BottomSheetView
