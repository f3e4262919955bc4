package co.valmera.app.ui.common.videostore.batchdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.callatra.CallaTraView
import app.callatra.OrderView
import co.april2019.ls.R
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import coursecontent.CourseContentFragment
import coursecontent.VideoStoreView
import javax.inject.Inject

/**
 * A course's content checkout, PARAM_COURSE_ID priced PARAM_AMOUNT: loads the course's overview, shows its
 * coupons, buys it (order, then the payment gateway, then the purchase is recorded with the gateway's payment id).
 * Below, the course's content (CourseContentFragment, from PARAM_FOLDER_ID or the top); a folder opens in its place.
 */
class ContentActivity : BaseActivity(), CallaTraView, VideoStoreView {
    @Inject
    lateinit var presenter: OrderView<CallaTraView>

    /**
     * -1 when the extra is missing; it is passed on unchanged.
     */
    private var courseId = -1
    /**
     * In rupees. ×100 gives the paise the gateway and getExpiryTime use.
     */
    private var amount = 0L
    /**
     * Set when the order is placed and read when the payment screen returns.
     */
    private var orderId: String? = null
    private var purchased = false

    /**
     * A field initializer, because registerForActivityResult must run before the activity is
     * started.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paymentId = result.data?.getStringExtra("PARAM_RAZORPAY_ID")
        // Only a completed payment that carries an id records the purchase. A cancel does nothing.
        if (result.resultCode == RESULT_OK && paymentId != null) {
            presenter.purchaseCourse(orderId ?: "", paymentId, amount, false, "", null, 0, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        amount = intent.getLongExtra("PARAM_AMOUNT", 0L)
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { load() }
        findViewById<TextView>(R.id.btn_buy).setOnClickListener {
            // Asks for an order; showPaymentOrder then opens the payment screen.
            presenter.getOrderId3(courseId, null, amount, null, 0, null, null)
        }
        findViewById<TextView>(R.id.btn_coupons).setOnClickListener { presenter.removeItem(courseId) }
        load()
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // adding again would stack a copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fl_content,
            CourseContentFragment.newInstance(intent.getIntExtra("PARAM_FOLDER_ID", -1), courseId)).commit()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun load() {
        // Retry stays hidden until onError shows it again.
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        presenter.setItemEnabled(courseId, false)
    }

    private fun showStatus(text: String?) {
        findViewById<TextView>(R.id.tv_status).text = text
    }

    override fun onError(message: String) {
        super.onError(message)
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showOverview(overview: GetOverviewModel.OverViewModel, state: GetOverviewModel.States) {
        findViewById<View>(R.id.btn_buy).visibility = View.VISIBLE
        findViewById<View>(R.id.btn_coupons).visibility = View.VISIBLE
    }

    override fun showCoupons(coupons: CourseCouponsModel?) {
        // No coupons data counts as 0.
        showStatus(getString(R.string.co_coupons_count, coupons?.data?.couponsList?.size ?: 0))
    }

    // The signed payload holds nothing this screen shows.
    override fun showSignedPayload(data: SignedPayloadData) {
    }

    override fun showPaymentOrder(orderId: String?, gatewayOrderId: String?, gatewayTimeout: Int?) {
        this.orderId = orderId
        showStatus(getString(R.string.co_order_placed, orderId))
        // Price 499 goes as 49900 paise, with the order id as PARAM_ID.
        payLauncher.launch(CommonOnlinePayActivity.newIntent(this, amount * 100, orderId, "course"))
    }

    override fun showSubscribeSuccess() {
        purchased = true
        showStatus(getString(R.string.co_subscribed))
        // The caller learns of the purchase even if this screen stays open.
        setResult(RESULT_OK)
    }

    override fun showCart(dataCart: DataCart?) {
        showStatus(getString(R.string.co_order_placed, dataCart?.orderId))
    }

    override fun showGateways(response: GatewaysPayloadResponse) {
        showStatus(getString(R.string.co_gateways, response.data?.gateways?.keySet()?.joinToString(", ")))
    }

    override fun showError(message: String?) {
        message?.let { showToastMessage(it) }
    }

    // The content list opens a folder here (it passes the course id first and the price third).
    override fun showContentDetail(position: Int, `object`: ContentBaseModel, courseId: Long, courseName: String) {
        // Back returns to the previous folder. The screen's own Int course id is used, not the
        // Long passed in.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, CourseContentFragment.newInstance(`object`.id, this.courseId))
            .addToBackStack(null).commit()
    }

    // A locked content's lock: nothing of this screen shows it; the buy button buys the course.
    override fun showProgress(downloaded: Int, maxSize: Long, status: Int, contentId: String) {
    }

    /**
     * Offline use is allowed only after a purchase in this screen.
     */
    override fun isOfflineEnabled(): Boolean = purchased

    // The content list's analytics events: nothing of this screen sends them.
    override fun setDownloadFlag(contentId: String, downloadFlag: Boolean) {
    }

    override fun setDeleteFlag(contentId: String, deleteFlag: Boolean) {
    }

    override fun isPurchased(): Boolean = purchased

    override fun onPurchaseDone() {
        purchased = true
        // Reloads so the screen reflects the purchase.
        load()
    }

    override fun hasPendingDownload(): Boolean = false

    // The course's price in paise: the content list's buy bar shows it.
    override fun getExpiryTime(): Long? = amount * 100
}
