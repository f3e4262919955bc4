package storecourse

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [storecourse.StoreCoursePresenter] to. */
interface StoreCourseMvpPresenter<V> : BottomSheetPresenter<V>
