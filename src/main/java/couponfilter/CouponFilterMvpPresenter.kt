package couponfilter

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [couponfilter.CouponFilterPresenter] to. */
interface CouponFilterMvpPresenter<V> : BottomSheetPresenter<V>
