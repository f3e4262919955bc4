package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import app.coupon.students.CouponStudentsPresenterContract
import app.coupon.students.CouponStudentsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponStudentDetails : BaseActivity() {
    @Inject
    lateinit var presenter: CouponStudentsPresenterContract<CouponStudentsView>
}
