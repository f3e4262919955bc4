/*
 * Runs an online batch's detail screen through a presenter that answers by calling the
 * CheckoutView methods here. Buying runs in a fixed order: the buy button asks for an order,
 * onPaymentInitiated stores the order id and opens the payment screen, and payLauncher's result
 * records the purchase with that stored id. Publishing, batch selection, refreshing and the reload
 * callback all come back to load(), which asks for the course's order settings again. The
 * presenter is attached in onCreate and detached in onDestroy, so its callbacks only reach a live
 * screen.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.callatra.CheckoutView
import app.callatra.OrderViewV2
import co.april2019.ls.R
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import javax.inject.Inject

/**
 * An online batch (course), PARAM_COURSE_ID, priced PARAM_AMOUNT: shows its tabs, buys it (order, then the
 * payment gateway, then the purchase is recorded with the gateway's payment id), publishes and deletes it.
 */
class OnlineBatchDetailActivity : BaseActivity(), CheckoutView {
    @Inject
    lateinit var presenter: OrderViewV2<CheckoutView>

    /**
     * Stays -1 when the intent has no PARAM_COURSE_ID, and that value is passed on as is to every
     * presenter call.
     */
    private var courseId = -1
    /**
     * Kept as given in the intent and multiplied by 100 only when handed to the payment screen, so
     * 499 reaches it as 49900.
     */
    private var amount = 0L
    /**
     * Set by onPaymentInitiated and read by payLauncher; if a payment result arrives before any
     * order was placed, an empty order id is sent.
     */
    private var orderId: String? = null

    /**
     * Registered as a field so it exists before the activity is started, which the Activity Result
     * API requires.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paymentId = result.data?.getStringExtra("PARAM_RAZORPAY_ID")
        // A cancelled payment, or one whose result has no payment id, records nothing.
        if (result.resultCode == RESULT_OK && paymentId != null) {
            presenter.purchaseCourse(orderId ?: "", paymentId, amount, false, "", null, 0, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_batch_detail)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        amount = intent.getLongExtra("PARAM_AMOUNT", 0L)
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { load() }
        findViewById<TextView>(R.id.btn_buy).setOnClickListener {
            // Starts the buy flow; the presenter's answer arrives in onPaymentInitiated, which
            // opens the payment screen.
            presenter.getOrderId2(courseId, null, amount, null, 0, null, null)
        }
        // Publishes the course; the presenter's answer comes back through showProgress5, which
        // reloads the screen.
        findViewById<TextView>(R.id.btn_publish).setOnClickListener { presenter.updateItemCount(courseId, 1) }
        // Deletion ends in onRetryClicked, which closes this screen.
        findViewById<TextView>(R.id.btn_delete).setOnClickListener { presenter.removeOrderItem(courseId) }
        load()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Hides the retry button before each request so an old error does not linger; onError shows it
     * again if this request fails.
     */
    private fun load() {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        presenter.setOrderStatus(courseId)
    }

    private fun showStatus(text: String?) {
        findViewById<TextView>(R.id.tv_status).text = text
    }

    /**
     * Each tab's label goes on its own line; a tab without a label gives an empty line, and with
     * no tabs at all the text is cleared.
     */
    private fun showTabs(settings: SoldaNixOrderSettings) {
        findViewById<TextView>(R.id.tv_tabs).text =
            settings.data?.tabs?.joinToString("\n") { it.label ?: "" }
    }

    override fun onError(message: String) {
        super.onError(message)
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    /**
     * Null messages are dropped instead of being shown as a blank toast.
     */
    override fun showToast(message: String?) {
        message?.let { super.showToast(it) }
    }

    // The presenter calls this when a checkout call starts, and showNoInternet when it answers.
    override fun dismissDialog() {
        showProgress()
    }

    override fun showNoInternet() {
        hideProgress()
    }

    // Called after the course was published or its permissions changed: shows it again.
    override fun showProgress5() {
        load()
    }

    /**
     * Any batch selection, whatever its id, reloads this same course.
     */
    override fun setSelectedBatchId(selectedBatchId: Int?) {
        load()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Only the start of a refresh reloads; the end of one does nothing.
        if (isRefreshing) load()
    }

    // Called once the course is deleted.
    override fun onRetryClicked() {
        finish()
    }

    override fun onCartLoaded(data: DataCart?) {
        showStatus(getString(R.string.co_order_placed, data?.orderId))
    }

    override fun showError(message: String?) {
        message?.let { showToastMessage(it) }
    }

    override fun onGatewaysLoaded(gatewaysPayloadResponse: GatewaysPayloadResponse) {
        showStatus(getString(R.string.co_gateways, gatewaysPayloadResponse.data?.gateways?.keySet()?.joinToString(", ")))
    }

    override fun onPaymentInitiated(id: String?, amount: String?, currency: Int?) {
        orderId = id
        showStatus(getString(R.string.co_order_placed, id))
        // this.amount is needed because the parameter named amount, a String, shadows the field.
        payLauncher.launch(CommonOnlinePayActivity.newIntent(this, this.amount * 100, id, "course"))
    }

    // The signed payload holds nothing this screen shows.
    override fun onSignedPayloadFetched(signedPayload: SignedPayloadData?) {
    }

    override fun setTabsOrderSettings(settings: SoldaNixOrderSettings) {
        showTabs(settings)
    }

    override fun updateTabsOrderSettings(settings: SoldaNixOrderSettings) {
        showTabs(settings)
    }

    // Called once the purchase is recorded.
    override fun showEmptyState6() {
        showStatus(getString(R.string.co_subscribed))
        // The screen stays open; RESULT_OK tells whoever started it that the course was bought.
        setResult(RESULT_OK)
    }
}
