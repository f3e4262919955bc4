/*
 * Declares the callbacks the coupon presenter uses to deliver course pages, filter definitions and
 * created or updated coupons, on top of BottomSheetView.
 */
package app.coupon

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import filters.GenericFiltersModel

interface CouponView : BottomSheetView {
    /**
     * reset true means the response starts a new list and is not a further page.
     */
    fun showCourses(reset: Boolean, response: CourseListModel)
    fun showFilters(genericFiltersModel: GenericFiltersModel)
    /**
     * Receives null when the response mapper found no created coupon.
     */
    fun showCreatedCoupon(model: CouponBaseModel?)
    fun showUpdatedCoupon(model: CouponBaseModel?)
}
