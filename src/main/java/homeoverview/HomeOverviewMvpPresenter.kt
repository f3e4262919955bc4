package homeoverview

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [homeoverview.HomeOverviewPresenter] to. */
interface HomeOverviewMvpPresenter<V> : BottomSheetPresenter<V>
