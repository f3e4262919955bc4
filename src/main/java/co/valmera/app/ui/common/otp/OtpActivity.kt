/*
 * Runs the OTP screen's resend countdown and applies the presenter's decisions to its buttons.
 * startCountdown disables resend, replaces any running 45-second timer and reports the time left
 * each second to the presenter as minutes and seconds. The presenter answers through
 * setResendEnabled. The presenter is attached in onCreate before the first countdown starts, and
 * onDestroy cancels the timer before detaching it.
 */
package co.valmera.app.ui.common.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import app.di.otp.OtpMvpView
import app.di.otp.OtpView
import co.april2019.ls.R
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** Enter the OTP sent to the user; resending is allowed once the countdown ends. */
class OtpActivity : BaseActivity(), OtpMvpView {

    /**
     * Set by mActivityComponent.inject in onCreate; startCountdown and the timer callbacks use it,
     * so injection must come before the first countdown.
     */
    @Inject
    lateinit var presenter: OtpView<OtpMvpView>

    private lateinit var otpInput: EditText
    private lateinit var resendButton: Button
    private lateinit var submitButton: Button
    /**
     * Null until the first countdown; startCountdown replaces it each time.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        otpInput = findViewById(R.id.et_otp)
        resendButton = findViewById(R.id.btn_resend_otp)
        submitButton = findViewById(R.id.btn_submit_otp)
        // A tap here restarts the countdown, so resend is disabled again for the full 45 seconds.
        resendButton.setOnClickListener { startCountdown() }
        startCountdown()
    }

    private fun startCountdown() {
        setResendEnabled(false)
        // Cancelling first keeps a single timer feeding the presenter; two timers would send
        // interleaved counts.
        timer?.cancel()
        timer = object : CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 44,300 ms left gives 44 seconds, passed as 0 minutes and 44 seconds, so
                // resend stays off. A tick with under a second left gives 0 and 0, which the
                // presenter already treats as finished.
                val seconds = (millisUntilFinished / 1000).toInt()
                presenter.showCountdown(getString(R.string.resend_code_in, seconds.toString()), seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                // 0 and 0 is what makes the presenter enable resend.
                presenter.showCountdown("", 0, 0)
            }
        }.start()
    }

    override fun showProgress(show: Boolean) {
        findViewById<ProgressBar>(R.id.pb_otp).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onOtpGenerated(response: GenerateOtpResponse?) {
        // A newly generated OTP starts a fresh wait.
        startCountdown()
    }

    override fun setResendEnabled(enabled: Boolean) {
        resendButton.isEnabled = enabled
    }

    override fun clearOtpInput() {
        otpInput.setText("")
    }

    override fun setButtonEnabled(enabled: Boolean) {
        submitButton.isEnabled = enabled
    }

    override fun onDestroy() {
        // Cancelled before detaching so that no tick reaches the presenter after the screen is
        // gone.
        timer?.cancel()
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val COUNTDOWN_MILLIS = 45_000L
    }
}
