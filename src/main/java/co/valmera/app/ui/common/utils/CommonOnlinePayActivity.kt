package co.valmera.app.ui.common.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import stubs.payment.PaymentGateway
import javax.inject.Inject

/**
 * Takes an online payment through the payment gateway: PARAM_AMOUNT (in paise), PARAM_ID and PARAM_ID_LABEL in;
 * when paid, RESULT_OK with the gateway's id as PARAM_RAZORPAY_ID, PARAM_ID and PARAM_AMOUNT (in rupees).
 */
class CommonOnlinePayActivity : BaseActivity() {

    @Inject
    lateinit var presenter: BottomSheetPresenter<@JvmSuppressWildcards BottomSheetView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        // PARAM_AMOUNT is in paise. A missing extra reads as 0.
        val amount = intent.getLongExtra("PARAM_AMOUNT", 0L)
        val id = intent.getStringExtra("PARAM_ID")
        // Checkout runs inline and returns null when the payment isn't completed. A missing label
        // is passed on as null.
        val paymentId = PaymentGateway.checkout(amount, intent.getStringExtra("PARAM_ID_LABEL"))
        if (paymentId != null) {
            // The amount goes back in rupees by integer division, so 12345 paise returns as 123.
            setResult(RESULT_OK, Intent()
                .putExtra("PARAM_RAZORPAY_ID", paymentId)
                .putExtra("PARAM_ID", id)
                .putExtra("PARAM_AMOUNT", amount / 100))
        } else {
            setResult(RESULT_CANCELED)
            showToastMessage(getString(R.string.payment_not_completed))
        }
        // Finishes on both outcomes, so the caller always gets a result.
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /** Takes [amountInPaise] for [id]; [idLabel] says what is paid for. */
        fun newIntent(context: Context, amountInPaise: Long, id: String?, idLabel: String): Intent =
            Intent(context, CommonOnlinePayActivity::class.java)
                .putExtra("PARAM_AMOUNT", amountInPaise)
                .putExtra("PARAM_ID", id)
                .putExtra("PARAM_ID_LABEL", idLabel)
    }
}
