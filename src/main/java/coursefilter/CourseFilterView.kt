package coursefilter

import app.ui.base.BottomSheetView

/** The view that [CourseFilterMvpPresenter] drives. */
interface CourseFilterView : BottomSheetView
