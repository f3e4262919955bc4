/*
 * Coupon sheet presenter contract: apply a code, validate a discount amount, and compare a picked
 * time with now or a start.
 */
package app.coupon2

import app.ui.base.BottomSheetPresenter
import java.util.Calendar

interface CouponMvpPresenter<V : CouponView> : BottomSheetPresenter<V> {

    fun applyCoupon(couponCode: String)

    fun validateCouponAmount(amount: Int)

    fun isTimeInPast(date: Calendar, hour: Int, min: Int): Boolean
    fun isTimeBeforeStart(date: Calendar, startDate: Calendar, hour: Int, min: Int): Boolean

}
