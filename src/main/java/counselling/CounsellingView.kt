package counselling

import app.ui.base.BottomSheetView

/** The view that [CounsellingMvpPresenter] drives. */
interface CounsellingView : BottomSheetView
