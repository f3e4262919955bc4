package app.callatra

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface OrderView<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun purchaseCourse(courseName: String, courseCode: String, courseId: Long, isFree: Boolean, currency: String, price: String, quantity: Int, couponCode: String, refCode: String, itemIds: ArrayList<Int>? = null, bundleId: Int? = -1)
    fun getOrderIdV2(orderId: String, orderType: Int, inputReferralCode: String, amount: Long?, currency: String, status: Int, gatewayId: Int? = -1 , inputCouponCode: String, businessId: Int? = -1, itemIds: ArrayList<Int>? = null)
    fun onOrderUpdated(businessId: Int, orderId: String, amount: Long?, currency: String, status: Int, statusMsg: String, txnId: Int?, businessType: Int?, itemIds: ArrayList<Int>)
    fun showOrderMessage(htmlTextResource: Int?, title: String)
    fun removeItem(categoryIndex: Int)
    fun setItemEnabled(parentIndex: Int, enabled: Boolean)
    fun getOrderId(orderId: Int, inputReferralCode: String, amount: Long?, currency: String, status: Int, gatewayId: Int? = -1, businessId: Int? = -1)

}
