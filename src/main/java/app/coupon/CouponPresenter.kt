/*
 * Declares the coupon presenter's calls: paged course loading with search, filter, sort and extra
 * maps, sort and filter loading per tab, paging state checks, coupon create or update, and setting
 * a coupon's courses from a JSON array.
 */
package app.coupon

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.coupon.CouponCreateModel
import com.google.gson.JsonArray

interface CouponPresenter<V : CouponView> : BottomSheetPresenter<V> {
    fun loadCourses(
        reset: Boolean,
        search: String?,
        filterMap: HashMap<String, String>?,
        sortMap: java.util.HashMap<String, String>?,
        extras: java.util.HashMap<String, String>?
    )
    fun loadSortAndFilter(tab: Int)
    fun isHasMore(): Boolean
    fun isLoading(): Boolean
    fun createCoupon(model: CouponCreateModel?, isUpdate: Boolean)
    fun updateCouponCourses(coursesProjectionArray: JsonArray, couponCode: String)
}
