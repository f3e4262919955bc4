package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.coupon2.CouponPresenter
import app.coupon2.CouponView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import javax.inject.Inject

/**
 * A coupon's discount: the percentage entered is checked with the server. Given a coupon's code
 * (PARAM_COUPON_CODE, when an existing coupon is edited) the coupon is fetched first. A percentage the
 * server accepts is handed back as PARAM_DISCOUNT_TYPE (PERCENTAGE, the type it is checked as) and PARAM_AMOUNT.
 */
class CouponCreateDiscountType : BaseActivity(), CouponView {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_create_discount_type)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<TextView>(R.id.tv_check_amount).setOnClickListener {
            // Empty or non-integer input such as "12.5" gives null, and no check is sent.
            findViewById<EditText>(R.id.et_amount).text.toString().toIntOrNull()?.let { presenter.validateCouponAmount(it) }
        }
        // The coupon is fetched only when a code was passed, that is, when editing.
        intent.getStringExtra("PARAM_COUPON_CODE")?.let { presenter.applyCoupon(it) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showCouponApplied(response: CouponBaseModel?) {
        // The label shows the code from the intent, not from the response.
        findViewById<TextView>(R.id.tv_coupon_code).text = intent.getStringExtra("PARAM_COUPON_CODE")
    }

    override fun showCouponValidity(couponAmount: Boolean?) {
        val validity = findViewById<TextView>(R.id.tv_amount_validity)
        validity.visibility = View.VISIBLE
        validity.setText(if (couponAmount == true) R.string.coupon_amount_valid else R.string.coupon_amount_invalid)
        // A null answer counts as invalid. The screen stays open so the amount can be changed.
        if (couponAmount != true) return
        // The amount goes back as the field's text, not as a number.
        setResult(Activity.RESULT_OK, Intent().putExtra("PARAM_DISCOUNT_TYPE", "PERCENTAGE")
            .putExtra("PARAM_AMOUNT", findViewById<EditText>(R.id.et_amount).text.toString()))
        finish()
    }
}
