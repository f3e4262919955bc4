/*
 * View contract the coupon presenter reports to: the applied coupon model and amount validity.
 */
package app.coupon2

import app.ui.base.BottomSheetView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView : BottomSheetView {

    fun showCouponApplied(response: CouponBaseModel?)

    fun showCouponValidity(couponAmount: Boolean?)
}
