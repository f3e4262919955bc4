package deleteuser

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter] to. */
interface DeleteUserMvpPresenter<V> : BottomSheetPresenter<V>
