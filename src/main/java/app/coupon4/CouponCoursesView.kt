/*
 * Declares the bottom-sheet view callback that receives each coupon course response.
 */
package app.coupon4

import app.ui.base.BottomSheetView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

interface CouponCoursesView :BottomSheetView {

   fun showCouponStudents(isFirstTime:Boolean,couponStudents: CouponStudentBaseModel?)
}
