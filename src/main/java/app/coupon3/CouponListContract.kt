/*
 * Presenter contract for a paged, searchable coupon list, plus status changes and deletion by
 * coupon code, with paging and loading flags the view can read.
 */
package app.coupon3

import app.ui.base.BottomSheetPresenter

interface CouponListContract<V : CouponListView> : BottomSheetPresenter<V> {
    fun loadCoupons(reset: Boolean, query: String)
    fun updateCouponStatus(code: String, isActive: Boolean)
    fun deleteCoupon(code: String)
    fun isHasMore(): Boolean
    fun isLoading(): Boolean
}
