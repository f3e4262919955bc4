package profileinfo

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [profileinfo.ProfileInfoPresenter] to. */
interface ProfileInfoMvpPresenter<V> : BottomSheetPresenter<V>
