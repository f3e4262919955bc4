package couponsettings

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [couponsettings.CouponSettingsPresenter] to. */
interface CouponSettingsMvpPresenter<V> : BottomSheetPresenter<V>
