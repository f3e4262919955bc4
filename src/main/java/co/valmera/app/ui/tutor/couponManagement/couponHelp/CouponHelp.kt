/*
 * Static help screen. Its injected presenter is attached in onCreate with the activity as an
 * untyped view and detached in onDestroy. The screen itself only inflates the help layout.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHelp

import android.os.Bundle
import app.coupon.di.CouponHelpContract
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Help screen that explains coupons to the tutor.
 */
class CouponHelp : BaseActivity() {

    @Inject
    lateinit var presenter: CouponHelpContract<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_help)
        mActivityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
