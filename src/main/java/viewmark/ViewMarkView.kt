package viewmark

import app.ui.base.BottomSheetView

/** The view that [ViewMarkMvpPresenter] drives. */
interface ViewMarkView : BottomSheetView
