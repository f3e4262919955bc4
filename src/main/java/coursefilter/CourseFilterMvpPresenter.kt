package coursefilter

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [coursefilter.CourseFilterPresenter] to. */
interface CourseFilterMvpPresenter<V> : BottomSheetPresenter<V>
