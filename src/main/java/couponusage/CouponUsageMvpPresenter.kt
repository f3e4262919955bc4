package couponusage

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [couponusage.CouponUsagePresenter] to. */
interface CouponUsageMvpPresenter<V> : BottomSheetPresenter<V>
