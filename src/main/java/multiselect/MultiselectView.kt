package multiselect

import app.ui.base.BottomSheetView

/** The view that [MultiselectMvpPresenter] drives. */
interface MultiselectView : BottomSheetView
