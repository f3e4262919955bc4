package upcoming

import app.ui.base.BottomSheetView

/** The view that [UpcomingMvpPresenter] drives. */
interface UpcomingView : BottomSheetView
