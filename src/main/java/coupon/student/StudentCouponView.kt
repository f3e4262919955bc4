/*
 * Callbacks the coupon presenter invokes on the ui scheduler: student pages, recommended filters,
 * and results of saving a coupon or updating its user filters.
 */
package coupon.student

import filters.GenericFiltersModel
import app.ui.base.BottomSheetView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface StudentCouponView : BottomSheetView {
    fun showStudents(refresh: Boolean, response: StudentsQueryResponse?)
    fun showRecommendedFilters(recommendModel: GenericFiltersModel?)
    fun onCouponFiltersUpdated(couponResponse: CouponBaseModel?)
    fun onCouponSaved(couponResponse: CouponBaseModel?)

}
