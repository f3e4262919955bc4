/*
 * Declares what the course purchase bottom sheet asks of its presenter: fetching overview, bundle
 * and coupons, placing a cart order and confirming its payment.
 */
package app.purchase

import app.ui.base.BottomSheetPresenter

interface CoursePurchaseContract<V : CoursePurchaseView> : BottomSheetPresenter<V> {
    fun purchaseCourse(courseId: HashSet<Int?>, orderId : String?, redemptionId : String?, currentAmount : Long?, couponCode : String?, isCouponApplied: Int)
    fun fetchCourseCoupons(courseId: String, courseIds: HashSet<Int?>?)
    fun fetchOverview()
    fun fetchBundle(courseId: String?)
    fun confirmPayment(orderId : String?, razorpayTransactionId: String, totalAmount : Long, state : String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?)
}
