package category

import app.ui.base.BottomSheetView

/** The view that [CategoryContract] drives. */
interface CategoryView : BottomSheetView
