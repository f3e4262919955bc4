package co.valmera.app.ui.tutor.couponManagement.coupondetails

import app.coupon5.CouponPresenter
import app.coupon5.CouponView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponDetails : BaseActivity() {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>
}
