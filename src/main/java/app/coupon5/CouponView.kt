/*
 * Declares the callbacks a coupon bottom sheet receives from its presenter: one for status change
 * or deletion, one for limit updates and one for loaded details.
 */
package app.coupon5

import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import app.ui.base.BottomSheetView

interface CouponView : BottomSheetView {
    fun onCouponStatusUpdated(response: CouponDeleteResponse?, isDeleted: Boolean?, isActive: Boolean)
    // type: 0 minimum cart value, 1 total limit, 2 user limit
    fun onCouponLimitUpdated(response: CouponDeleteResponse?, type: Int)
    fun onCouponDetailsLoaded(response: CouponDetailResponse?)
}
