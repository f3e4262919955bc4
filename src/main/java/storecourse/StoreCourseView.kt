package storecourse

import app.ui.base.BottomSheetView

/** The view that [StoreCourseMvpPresenter] drives. */
interface StoreCourseView : BottomSheetView
