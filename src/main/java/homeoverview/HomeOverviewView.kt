package homeoverview

import app.ui.base.BottomSheetView

/** The view that [HomeOverviewMvpPresenter] drives. */
interface HomeOverviewView : BottomSheetView
