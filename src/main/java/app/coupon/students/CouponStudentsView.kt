/*
 * Receives each coupon-users response; reset tells whether it starts a new list.
 */
package app.coupon.students

import app.ui.base.BottomSheetView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

interface CouponStudentsView : BottomSheetView {
    fun onStudentsFetched(reset: Boolean, resp:CouponStudentBaseModel?)
}
