package selectitem

import app.ui.base.BottomSheetView

/** The view that [SelectItemMvpPresenter] drives. */
interface SelectItemView : BottomSheetView
