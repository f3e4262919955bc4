package profiledetails

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [profiledetails.ProfileDetailsPresenter] to. */
interface ProfileDetailsMvpPresenter<V> : BottomSheetPresenter<V>
