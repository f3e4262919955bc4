package schedule

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [schedule.SchedulePresenter] to. */
interface ScheduleMvpPresenter<V> : BottomSheetPresenter<V>
