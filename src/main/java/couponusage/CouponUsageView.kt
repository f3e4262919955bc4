package couponusage

import app.ui.base.BottomSheetView

/** The view that [CouponUsageMvpPresenter] drives. */
interface CouponUsageView : BottomSheetView
