package coupon

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [coupon.CouponPresenter] to. */
interface CouponMvpPresenter<V> : BottomSheetPresenter<V>
