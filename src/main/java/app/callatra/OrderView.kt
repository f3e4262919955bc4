/*
 * Defines a presenter contract, bound to a view type V that extends BottomSheetView. It covers
 * requesting order ids, updating orders, enabling or removing items, and completing a course
 * purchase.
 */
package app.callatra

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface OrderView<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun getOrderId3(courseId: Int, redemptionId: String?, currentAmount: Long?, couponCode: String?, isCouponApplied: Int, deliveryAddressId: Int?, installmentId: Int?)
    fun showOrderMessage(paymentMode: Int?, stateName: String?)
    fun onOrderUpdated(courseId: Int, redemptionId: String?, currentAmount: Long?, couponCode: String?, isCouponApplied: Int, orderId: String?, deliveryAddressId: Int?, installmentId: Int?, installmentNumbers: ArrayList<Int>?)
    fun setItemEnabled(courseId: Int, primaryCourseId: Boolean)
    fun removeItem(courseId: Int)
    fun getOrderIdV2(gatewayCode: String?, courseId: Int, redemptionId: String?, currentAmount: Long?, couponCode: String?, isCouponApplied: Int, deliveryAddressId: Int?, state: String?, installmentId: Int?, installmentNumbers: ArrayList<Int>?)
    /**
     * installmentNumbers and installmentId default to null, so callers may omit them, and
     * overriding implementations cannot redeclare these defaults. This order is the reverse of
     * OrderViewV2.purchaseCourse.
     */
    fun purchaseCourse(orderId: String, razorpayTransactionId: String, totalAmount: Long, setAsDefault: Boolean, state: String, selectedStateKey: String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?, installmentNumbers: ArrayList<Int>? = null, installmentId: Int? = null)

}
