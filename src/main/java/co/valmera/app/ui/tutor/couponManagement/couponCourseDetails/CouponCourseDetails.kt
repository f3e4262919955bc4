package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import app.coupon4.CouponCoursesContract
import app.coupon4.CouponCoursesView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponCourseDetails : BaseActivity() {
    @Inject
    lateinit var presenter: CouponCoursesContract<CouponCoursesView>
}
