/*
 * Bottom-sheet view callbacks for a loaded coupon page, together with the reset flag and query
 * that produced it, and for the result of a status change or deletion.
 */
package app.coupon3

import app.coupon.model.CouponDeleteResponse
import app.ui.base.BottomSheetView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel

interface CouponListView : BottomSheetView {
    fun onCouponsLoaded(reset: Boolean, couponListModel: CouponListingBaseModel?, query: String)
    fun onCouponActionResult(res: CouponDeleteResponse?, isDeleted: Boolean?, isActive: Boolean)

}
