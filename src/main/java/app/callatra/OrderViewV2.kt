/*
 * Defines a second presenter contract for bottom-sheet views of type V. It covers order id
 * requests, order updates, item status and count changes, course progress, resell permissions and
 * purchase completion. Items are addressed by id in some methods and by list position in others.
 */
package app.callatra

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel

interface OrderViewV2<V : BottomSheetView>: BottomSheetPresenter<V> {
    /**
     * This has the same parameter types as OrderView.getOrderIdV2, so one override would satisfy
     * both in a class implementing both contracts.
     */
    fun getOrderIdV2(orderType: String?, courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, deliveryAddressId: Int?, state: String?, installmentId: Int?, installmentPlan: ArrayList<Int>?)
    fun showOrderMessage(courseId: Int?, state: String?)
    fun getOrderId2(courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, deliveryAddressId: Int?, installmentId: Int?)
    fun setOrderStatus(batchId: Int)
    fun updateItemCount(batchId: Int, publishStatus: Int)
    fun updateBundleItem(categoryId: Int, status: Int)
    fun setCourseProgress(courseId: Int, installmentId: Int)
    fun setResellPermissions(position: Int, sharedPermissions: ArrayList<ResellPermissionModel>)
    fun removeOrderItem(position: Int)
    /**
     * installmentId precedes installmentNumbers here, so positional callers must follow this
     * order. Both default to null.
     */
    fun purchaseCourse(orderId: String, razorpayTransactionId: String, totalAmount: Long, setAsDefaultState: Boolean, selectedStateName: String, selectedStateKey: String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?, installmentId: Int? = null, installmentNumbers: ArrayList<Int>? = null)
    fun onOrderUpdated(courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, orderId: String?, deliveryAddressId: Int?, installmentId: Int?, installmentPlan: ArrayList<Int>?)

}
