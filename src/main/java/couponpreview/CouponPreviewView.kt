package couponpreview

import app.ui.base.BottomSheetView

/** The view that [CouponPreviewMvpPresenter] drives. */
interface CouponPreviewView : BottomSheetView
