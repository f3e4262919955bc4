package solutions

import app.ui.base.BottomSheetView

/** The view that [SolutionsMvpPresenter] drives. */
interface SolutionsView : BottomSheetView
