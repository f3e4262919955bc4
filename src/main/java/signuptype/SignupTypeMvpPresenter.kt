package signuptype

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.common.signupType.SignupTypePresenter] to. */
interface SignupTypeMvpPresenter<V> : BottomSheetPresenter<V>
