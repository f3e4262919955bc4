package coupon

import app.ui.base.BottomSheetView

/** The view that [CouponMvpPresenter] drives. */
interface CouponView : BottomSheetView
