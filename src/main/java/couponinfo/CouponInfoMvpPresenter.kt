package couponinfo

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [couponinfo.CouponInfoPresenter] to. */
interface CouponInfoMvpPresenter<V> : BottomSheetPresenter<V>
