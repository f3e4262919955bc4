package coupondetails

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [coupondetails.CouponDetailsPresenter] to. */
interface CouponDetailsMvpPresenter<V> : BottomSheetPresenter<V>
