/*
 * Reads the coupon code once in onCreate and passes it to every presenter call and child screen.
 * Each status change, limit change or return from editing is followed by fetchCouponDetails, so
 * the screen always redraws from the server's copy instead of patching fields. Only a delete
 * closes the screen. Editing is started for a result, while the student and course lists are not.
 */
package co.valmera.app.ui.tutor.couponManagement.coupondetails

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import app.coupon5.CouponPresenter
import app.coupon5.CouponView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import javax.inject.Inject

/**
 * One coupon, by the code given as PARAM_COUPON_CODE: its details; activate, deactivate or delete it;
 * change its limits (each field is sent when its keyboard action is pressed; empty removes the limit);
 * edit it, and see the students who used it and the courses it applies to.
 */
class CouponDetails : BaseActivity(), CouponView {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>

    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_details)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // A missing extra becomes "", so code is never null when it reaches the presenter or the
        // child screens.
        code = intent.getStringExtra("PARAM_COUPON_CODE") ?: ""
        findViewById<TextView>(R.id.tv_coupon_activate).setOnClickListener { presenter.updateCouponActive(code, true) }
        findViewById<TextView>(R.id.tv_coupon_deactivate).setOnClickListener { presenter.updateCouponActive(code, false) }
        findViewById<TextView>(R.id.tv_coupon_delete).setOnClickListener { presenter.deleteCoupon(code) }
        findViewById<TextView>(R.id.tv_coupon_edit).setOnClickListener {
            startActivityForResult(Intent(this, CreateCoupon::class.java).putExtra("PARAM_COUPON_CODE", code), REQUEST_EDIT)
        }
        findViewById<TextView>(R.id.tv_coupon_students).setOnClickListener {
            startActivity(Intent(this, CouponStudentDetails::class.java).putExtra("PARAM_COUPON_CODE", code))
        }
        findViewById<TextView>(R.id.tv_coupon_courses).setOnClickListener {
            startActivity(Intent(this, CouponCourseDetails::class.java).putExtra("PARAM_COUPON_CODE", code))
        }
        // toIntOrNull maps "25" to 25 and maps "", "abc" or "12.5" to null. That null is what the
        // presenter receives.
        onLimitEntered(R.id.et_total_limit) { presenter.updateTotalLimit(code, it.toIntOrNull()) }
        onLimitEntered(R.id.et_user_limit) { presenter.updateUserLimit(code, it.toIntOrNull()) }
        // Unlike the two integer limits, this field accepts decimals: "99.5" becomes 99.5f, and ""
        // becomes null.
        onLimitEntered(R.id.et_minimum_cart_value) { presenter.updateMinimumCartValue(code, it.toFloatOrNull()) }
        presenter.fetchCouponDetails(code)
    }

    /**
     * The current text is read when the keyboard action fires. Returning true consumes the action,
     * so no default action runs.
     */
    private fun onLimitEntered(id: Int, send: (String) -> Unit) {
        findViewById<EditText>(id).setOnEditorActionListener { view, _, _ ->
            send(view.text.toString())
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so the details are fetched again even after a
        // cancelled edit.
        if (requestCode == REQUEST_EDIT) presenter.fetchCouponDetails(code)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCouponDetailsLoaded(response: CouponDetailResponse?) {
        // A response without data leaves the fields on screen as they were.
        val coupon = response?.data ?: return
        findViewById<TextView>(R.id.tv_coupon_name).text = coupon.name
        findViewById<TextView>(R.id.tv_coupon_code).text = coupon.code?.code
        findViewById<TextView>(R.id.tv_coupon_status).text = coupon.status?.name
        findViewById<TextView>(R.id.tv_coupon_type).text = coupon.couponType?.name
        findViewById<TextView>(R.id.tv_coupon_created_by).text = coupon.createdBy
    }

    override fun onCouponStatusUpdated(response: CouponDeleteResponse?, isDeleted: Boolean?, isActive: Boolean) {
        // isDeleted being null or false takes the refresh branch.
        if (isDeleted == true) {
            finish()
        } else {
            presenter.fetchCouponDetails(code)
        }
    }

    override fun onCouponLimitUpdated(response: CouponDeleteResponse?, type: Int) {
        // Any limit change, whichever type it is, leads to a full refetch of the coupon.
        presenter.fetchCouponDetails(code)
    }

    companion object {
        /**
         * Only the edit screen is started for a result, so this is the only request code.
         */
        private const val REQUEST_EDIT = 1
    }
}
