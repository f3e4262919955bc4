package couponpreview

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [couponpreview.CouponPreviewPresenter] to. */
interface CouponPreviewMvpPresenter<V> : BottomSheetPresenter<V>
