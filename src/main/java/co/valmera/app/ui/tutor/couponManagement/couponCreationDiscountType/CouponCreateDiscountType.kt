package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import app.coupon2.CouponPresenter
import app.coupon2.CouponView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponCreateDiscountType : BaseActivity() {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>
}
