/*
 * Runs one purchase flow. onCreate injects and attaches the presenter and asks it for pricing,
 * which returns through showSmsDetails or showLiveStreamData and sets unitCost and tax. The
 * recharge button turns the entered count into a total and opens the online-pay screen. Its result
 * returns to payLauncher, which hands the payment id, total and count back to the presenter. A
 * success callback shows a toast, returns RESULT_OK to the caller and closes the screen.
 */
package co.valmera.app.ui.tutor.smsrecharge

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import co.april2019.ls.R
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import recharge.RechargePresenter
import recharge.RechargeView
import javax.inject.Inject

/**
 * Buys SMS (or, with PARAM_TYPE "live", live-class hours): shows the price, takes the count, pays online,
 * then records the recharge with the gateway's payment id.
 */
class SmsRechargeActivity : BaseActivity(), RechargeView {

    @Inject
    lateinit var presenter: RechargePresenter<RechargeView>

    /**
     * Set once in onCreate from the PARAM_TYPE extra; it picks the fetch, the price divisor and
     * the recharge call.
     */
    private var isLive = false
    /**
     * Price per unit and tax percent from the presenter; both stay 0 until pricing arrives, or
     * when the delivered data is null.
     */
    private var unitCost = 0f
    private var tax = 0f
    /**
     * Count and total of the payment in progress, set by startPayment and read back by payLauncher
     * when the pay screen returns.
     */
    private var count = 0L
    private var totalAmount = 0L

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the activity starts. A cancelled payment, or one that returns no payment id, records
     * nothing.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paymentId = result.data?.getStringExtra("PARAM_RAZORPAY_ID")
        if (result.resultCode == RESULT_OK && paymentId != null) {
            if (isLive) presenter.rechargeLive(paymentId, totalAmount, count)
            else presenter.rechargeSms(paymentId, totalAmount, count)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_recharge)
        // Injection has to come before attachView, since presenter is lateinit until this call.
        mActivityComponent.inject(this)
        presenter.attachView(this)

        // A missing extra, or any value other than "live", means SMS.
        isLive = intent.getStringExtra("PARAM_TYPE") == "live"
        findViewById<Button>(R.id.btn_recharge).setOnClickListener { startPayment() }
        if (isLive) presenter.fetchLiveData() else presenter.fetchSmsData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun startPayment() {
        // Empty or non-numeric input parses to 0 and, like a negative count, stops here with an
        // error.
        count = findViewById<EditText>(R.id.et_count).text.toString().toLongOrNull() ?: 0L
        if (count <= 0L) {
            showError(R.string.select_non_zero_value)
            return
        }
        // As on the recharge screen: an SMS is priced in paise, a live hour in rupees; the GST is rounded to the paisa
        val subtotal = count * unitCost / (if (isLive) 1 else 100)
        totalAmount = (subtotal + Math.round(subtotal * tax) / 100f).toLong()
        // The pay screen gets the total times 100, 5900 in the example, in paise. totalAmount
        // itself stays in rupees for the recharge call.
        payLauncher.launch(CommonOnlinePayActivity.newIntent(this, totalAmount * 100, count.toString(), if (isLive) "live" else "sms"))
    }

    override fun showSmsDetails(smsDetailsData: SmsDetailsModel.SmsDetailsData?) {
        unitCost = smsDetailsData?.perSmsCost ?: 0f
        tax = smsDetailsData?.tax ?: 0f
        findViewById<TextView>(R.id.tv_details).text = smsDetailsData?.text
    }

    override fun showLiveStreamData(liveStreamResponse: LiveStreamResponseModel) {
        unitCost = liveStreamResponse.data?.perLiveCost ?: 0f
        tax = liveStreamResponse.data?.tax ?: 0f
        findViewById<TextView>(R.id.tv_details).text = liveStreamResponse.data?.text
    }

    override fun showSmsRechargeSuccess() {
        showToastMessage(getString(R.string.sms_recharge_success))
        // Lets the caller see that a recharge went through before this screen closes.
        setResult(RESULT_OK)
        finish()
    }

    override fun showLiveRechargeSuccess() {
        showToastMessage(getString(R.string.live_stream_recharge_success))
        setResult(RESULT_OK)
        finish()
    }
}
