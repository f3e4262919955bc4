/*
 * Drives buying one course from the recommendation screen through the presenter. onCreate reads
 * the course id and price, wires the buttons and loads the bundle. Buy places a cart order, and
 * showCartPlaced keeps the order id before launching the payment screen with the price times 100.
 * A successful payment result with a payment id confirms the payment with that order id and price,
 * and showSubscribeSuccess sets this screen's result to RESULT_OK. Errors reveal retry, which
 * reloads the bundle. The coupon button shows only how many coupons exist.
 */
package co.valmera.app.ui.common.recommendcourse

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.purchase.CoursePurchaseContract
import app.purchase.CoursePurchaseView
import co.april2019.ls.R
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import javax.inject.Inject

/**
 * The courses recommended with a course (PARAM_COURSE_ID, priced PARAM_AMOUNT), its coupons, and buying it:
 * cart order, then the payment gateway, then the payment is confirmed with the gateway's payment id.
 */
class RecommendBundleCourseActivity : BaseActivity(), CoursePurchaseView {
    @Inject
    lateinit var presenter: CoursePurchaseContract<CoursePurchaseView>

    /**
     * -1 when PARAM_COURSE_ID is missing; the requests are still sent with it.
     */
    private var courseId = -1
    private var amount = 0L
    /**
     * Null until a cart order is placed; confirmPayment reads it from here.
     */
    private var orderId: String? = null

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paymentId = result.data?.getStringExtra("PARAM_RAZORPAY_ID")
        // A cancelled payment, or a result without a payment id, confirms nothing.
        if (result.resultCode == RESULT_OK && paymentId != null) {
            presenter.confirmPayment(orderId, paymentId, amount, null, 0, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_bundle_course)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        amount = intent.getLongExtra("PARAM_AMOUNT", 0L)
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { load() }
        findViewById<TextView>(R.id.btn_buy).setOnClickListener {
            // The course goes as a one-element set with the screen's price; the other purchase
            // options are left empty.
            presenter.purchaseCourse(hashSetOf(courseId), null, null, amount, null, 0)
        }
        findViewById<TextView>(R.id.btn_coupons).setOnClickListener {
            presenter.fetchCourseCoupons(courseId.toString(), null)
        }
        load()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun load() {
        // Hidden before each fetch; onError shows it again if the fetch fails.
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        presenter.fetchBundle(courseId.toString())
    }

    private fun showStatus(text: String?) {
        findViewById<TextView>(R.id.tv_status).text = text
    }

    override fun onError(message: String) {
        // After the base error handling, retry is offered.
        super.onError(message)
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    // The states hold nothing this screen shows.
    override fun showOverview(overview: GetOverviewModel.States?) {
    }

    override fun showSubscribeSuccess() {
        showStatus(getString(R.string.co_subscribed))
        // Lets the screen that opened this one see RESULT_OK when it closes.
        setResult(RESULT_OK)
    }

    override fun showCartPlaced(orderId: String?, status: String) {
        this.orderId = orderId
        showStatus(getString(R.string.co_order_placed, orderId))
        // Example: an amount of 499 is passed as 49900. The result comes back to payLauncher.
        payLauncher.launch(CommonOnlinePayActivity.newIntent(this, amount * 100, orderId, "course"))
    }

    override fun showCoupons(coupons: CourseCouponsModel?) {
        // A null anywhere in the chain counts as 0 coupons.
        showStatus(getString(R.string.co_coupons_count, coupons?.data?.couponsList?.size ?: 0))
    }

    override fun showBundle(model: BaseBundleModel?) {
        // Shows the bundle's data keys one per line; a null model or null data leaves the text
        // empty.
        findViewById<TextView>(R.id.tv_bundle).text = model?.data?.keys?.joinToString("\n")
    }

    override fun showNoCourses() {
        findViewById<TextView>(R.id.tv_bundle).setText(R.string.co_no_courses)
    }
}
