package coupondetails

import app.ui.base.BottomSheetView

/** The view that [CouponDetailsMvpPresenter] drives. */
interface CouponDetailsView : BottomSheetView
