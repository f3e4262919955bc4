package checkuser

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.common.checkUser.CheckUserPresenter] to. */
interface CheckUserMvpPresenter<V> : BottomSheetPresenter<V>
