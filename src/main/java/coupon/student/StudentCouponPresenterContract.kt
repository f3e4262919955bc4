/*
 * Presenter contract for the coupon student picker: it pages students by search and filters,
 * tracks loading and more pages, saves new or edited coupons, and loads suggested filters.
 */
package coupon.student

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.coupon.CouponCreateModel
import com.google.gson.JsonArray

interface StudentCouponPresenterContract<V : StudentCouponView> : BottomSheetPresenter<V> {
    var loading: Boolean
    var canLoadMore: Boolean
    fun saveCoupon(couponCreateModel: CouponCreateModel?, isEdit: Boolean)
    fun updateCouponFilters(studentsProjectionArray: JsonArray, couponCode: String)
    /**
     * refresh restarts the list; search and filters may both be null.
     */
    fun fetchStudents(refresh: Boolean, search: String?, filters: HashMap<String, String>?)
    fun fetchRecommendedFilters()
}
