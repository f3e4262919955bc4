/*
 * Declares the coupon operations a bottom-sheet presenter offers, each keyed by coupon code;
 * nullable limit arguments let a value be sent as null.
 */
package app.coupon5

import app.ui.base.BottomSheetPresenter

interface CouponMvpPresenter<V: CouponView> : BottomSheetPresenter<V> {
    fun updateCouponActive(code: String, isActive: Boolean)
    fun deleteCoupon(code: String)
    fun updateUserLimit(code: String, userLimit: Int?)
    fun updateMinimumCartValue(code: String, minimumCartValue: Float?)
    fun updateTotalLimit(code: String, totalLimit: Int?)
    fun fetchCouponDetails(code: String)
}
