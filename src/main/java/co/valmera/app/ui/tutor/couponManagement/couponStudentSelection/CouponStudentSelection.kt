package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import coupon.student.StudentCouponPresenterContract
import coupon.student.StudentCouponView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponStudentSelection : BaseActivity() {
    @Inject
    lateinit var presenter: StudentCouponPresenterContract<StudentCouponView>
}
