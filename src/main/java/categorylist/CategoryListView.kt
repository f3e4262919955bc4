package categorylist

import app.ui.base.BottomSheetView

/** The view that [CategoryListMvpPresenter] drives. */
interface CategoryListView : BottomSheetView
