package co.valmera.app.ui.tutor.couponManagement.createCoupon

import app.coupon.CouponPresenter
import app.coupon.CouponView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CreateCoupon : BaseActivity() {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>
}
