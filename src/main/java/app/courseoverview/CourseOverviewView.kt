/*
 * Declares what the course overview screen must handle. That includes the overview with its
 * states, an error message that may be null, library and content updates, coupons in three forms
 * and upcoming lives. It also covers the top-discount coupon, the like status, a course list, and
 * coupon apply and redeem results. It extends BottomSheetView.
 */
package app.courseoverview

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel

interface CourseOverviewView : BottomSheetView {
    fun showOverview(overview: GetOverviewModel.OverViewModel, states: GetOverviewModel.States)
    fun showError(message: String?)
    fun onAddedToLibrary()
    fun showCouponList(coupons: CourseCouponsModel?)
    fun showCourseCoupons(reset: Boolean, coupons: CourseCouponsModel?, courseUserId: Int)
    fun showAllCoupons(reset: Boolean, coupons: CourseCouponsModel?, isTutor: Boolean)
    fun showUpcomingLives(reset: Boolean, lives: ArrayList<UpcomingListResponseModel.UpcomingLiveModel>?)
    fun onContentUpdated()
    fun showMaxDiscountCoupon(coupon: CourseMaxDiscountCouponModel?)
    fun updateLikeView(status: Int)
    fun showCourseList(courseId: Int, courseList: CourseListModel.CourseList)
    fun onCouponApplied(code: String, redeemId: String?)
    fun onCouponRedeemed(code: String, redeemId: String?)
}
