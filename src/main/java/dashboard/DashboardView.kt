package dashboard

import app.ui.base.BottomSheetView

/** The view that [DashboardMvpPresenter] drives. */
interface DashboardView : BottomSheetView
