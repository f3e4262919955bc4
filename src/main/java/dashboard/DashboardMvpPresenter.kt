package dashboard

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter] to. */
interface DashboardMvpPresenter<V> : BottomSheetPresenter<V>
