package schedule

import app.ui.base.BottomSheetView

/** The view that [ScheduleMvpPresenter] drives. */
interface ScheduleView : BottomSheetView
