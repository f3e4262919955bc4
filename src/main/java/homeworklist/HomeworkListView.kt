package homeworklist

import app.ui.base.BottomSheetView

/** The view that [HomeworkListMvpPresenter] drives. */
interface HomeworkListView : BottomSheetView
