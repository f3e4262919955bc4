package landing

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [landing.LandingPresenter] to. */
interface LandingMvpPresenter<V> : BottomSheetPresenter<V>
