/*
 * Declares the paging calls used to load and page through a coupon's users.
 */
package app.coupon.students

import app.ui.base.BottomSheetPresenter

interface CouponStudentsPresenterContract<V : CouponStudentsView> : BottomSheetPresenter<V> {
    fun loadStudents(reset: Boolean,code: String?)
    fun isLoading(): Boolean
    fun hasMoreData(): Boolean
}
