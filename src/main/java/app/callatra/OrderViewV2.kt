package app.callatra

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel

interface OrderViewV2<V : BottomSheetView>: BottomSheetPresenter<V> {
    fun purchaseCourse(courseName: String, courseCode: String, courseId: Long, isFree: Boolean, currency: String, price: String, quantity: Int, couponCode: String, refCode: String, bundleId: Int? = -1, itemIds: ArrayList<Int>? = null)
    fun setResellPermissions(instituteId: Int, resellPermissionsList: ArrayList<ResellPermissionModel>)
    fun setCourseProgress(courseId: Int, progress: Int)
    fun getOrderIdV2(orderId: String, orderType: Int, inputReferralCode: String, amount: Long?, currency: String, status: Int, gatewayId: Int? = -1, inputCouponCode: String, businessId: Int? = -1, itemIds: ArrayList<Int>? = null)
    fun onOrderUpdated(businessId: Int, orderId: String, amount: Long?, currency: String, status: Int, statusMsg: String, txnId: Int?, businessType: Int?, itemIds: ArrayList<Int>)
    fun showOrderMessage(htmlTextResource: Int?, title: String)
    fun updateItemCount(categoryIndex: Int, itemId: Int)
    fun getOrderId(orderId: Int, inputReferralCode: String, amount: Long?, currency: String, status: Int, gatewayId: Int? = -1, businessId: Int? = -1)
    fun setOrderStatus(businessType: Int)
    fun updateBundleItem(bundleIndex: Int, itemIndex: Int)
    fun removeOrderItem(txnId: Int)
}
