package viewmark

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter] to. */
interface ViewMarkMvpPresenter<V> : BottomSheetPresenter<V>
