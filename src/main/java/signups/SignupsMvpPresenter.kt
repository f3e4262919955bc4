package signups

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.signups.SignupsPresenter] to. */
interface SignupsMvpPresenter<V> : BottomSheetPresenter<V>
