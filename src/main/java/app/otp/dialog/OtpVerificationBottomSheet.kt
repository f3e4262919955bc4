/*
 * Shows a non-cancelable bottom sheet where the user types a one-time code sent to either a mobile
 * number or an email address, and reports success through ProfileEditCallback. OtpViewModel does
 * the work. Its sendOtpResult stream stores the session id and starts a main-thread countdown that
 * decides when the resend row returns, and its verifyOtpResult stream either closes the sheet or
 * marks the input as wrong. The mobile path verifies directly with the session id, while the email
 * path first runs a fingerprint step and hands the result to a coroutine block. The countdown is
 * paused in onStop and resumed in onStart through the isRestart flag.
 */
package app.otp.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.OtpBinding
import app.deeplink.DeviceHasher
import app.deeplink.ErrorLogger
import app.deeplink.FingerprintHelper
import app.deeplink.NetworkUtils
import app.di.payment.isGreaterThan
import app.di.payment.isNotEmpty
import app.di.payment.setButtonLoading
import app.di.payment.toVisibility
import app.otp.viewmodel.OtpViewModel
import app.profile.infoedit.ProfileEditCallback
import app.security.FingerprintLevel
import app.ui.base.LoadingBottomSheetFragment
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.ViewModelFactory
import app.utils.ListUtils
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The init block copies the constructor arguments into fields. mobileNumber steers the whole flow,
 * since every branch tests isNotEmpty(mobileNumber) to choose mobile over email.
 */
class OtpVerificationBottomSheet(
    viewModelFactory: ViewModelFactory,
    email: String?,
    callback: ProfileEditCallback,
    referrer: String?,
    mobileNumber: String? = null,
    extraParams: HashMap<String, String>? = null,

) : LoadingBottomSheetFragment() {

    /**
     * These are internal rather than private, so other code in the same module can read them;
     * onVerifyClicked hands this sheet to the OtpVerifyClickCoroutine block along with the
     * fingerprint result.
     */
    internal lateinit var otpBinding: OtpBinding
    internal lateinit var viewModel: OtpViewModel

    internal var extraParams: HashMap<String, String>? = null
    private var isCallVerificationEnabled = AppConstants.YesNo.NO.value
    private var mobileNumber: String? = null
    internal var email: String? = null
    private val callback: ProfileEditCallback
    private val referrer: String?
    private val viewModelFactory: ViewModelFactory

    private var handler: Handler? = null
    /**
     * Counts the ticks that found counter at zero; setupViews resets it to 0.
     */
    private var time = 0
    private var runnable: Runnable? = null
    /**
     * Seconds left before resend comes back. startTimer decrements before each post, so a start of
     * 46 makes the label show 45 down to 1, and the tick about 46 seconds after the first post
     * finds 0.
     */
    private var counter = 46
    /**
     * Set from the send-OTP success response and passed to verifyOtp; it stays 0 if no success has
     * arrived.
     */
    internal var sessionId = 0L

    /**
     * Set by onStop so that onStart knows a countdown was cut off and must be posted again.
     */
    private var isRestart = false

    init {
        this.viewModelFactory = viewModelFactory
        this.email = email
        this.callback = callback
        this.referrer = referrer
        this.mobileNumber = mobileNumber
        this.extraParams = extraParams
    }

    companion object {
        /**
         * Compared to the statusCode of a RetrofitError's exception in onVerifyOtpState: 400 marks
         * the entered code as wrong, 406 closes the sheet.
         */
        const val OTP_SCREEN_ERROR_CODE = 400
        const val OTP_SCREEN_TOKEN_INVALID = 406
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }


    /**
     * Neither the back key nor an outside touch can cancel the dialog. The back key is routed to
     * closeSheet instead, so the keyboard is hidden before dismissal, and the sheet opens fully
     * expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { dialog, keyCode, event -> onDialogKey(dialog, keyCode, event) }
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheetBehavior = dialog.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * Consumes only the back key; returning false for any other key lets the dialog handle it
     * normally.
     */
    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeSheet()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before observeViewModel, setClickListeners and setupViews run,
        // because each of them touches its views.
        otpBinding = OtpBinding.inflate(inflater, container, false)

        // init view model
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel = provider[OtpViewModel::class.java]
        viewModel.setDeviceHash(deviceHash)

        // setup view model request
        viewModel.setupRequest(identifier, viewModel.getOrgDetails()?.orgId,
            AppConstants.AnalyticsEvent.LOGIN_EVENT.eventType, viewModel.getCountryDetails()?.countryISO ?: "",
            isNotEmpty(mobileNumber), referrer)

        observeViewModel()
        setClickListeners()
        setupViews()
        return otpBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (isRestart) {
            isRestart = false
            startTimer(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the pending tick breaks the chain of self-posting runnables while the sheet is
        // stopped. onStart then starts a new one with startTimer(false), which takes one more
        // second off counter.
        runnable?.let { handler?.removeCallbacks(it) }
        isRestart = true
    }

    /**
     * Each call decrements counter and posts one tick a second later on the main looper. onTick
     * calls back here, so the two form a one-second loop that ends when a tick finds counter at
     * zero or the sheet not added or not visible. The runnable is kept so onStop can remove it.
     */
    private fun startTimer(isCallVerificationEnabled: Boolean) {
        counter--
        // keep the pending tick so onStop can cancel it
        val tick = Runnable { onTick(isCallVerificationEnabled) }
        runnable = tick
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(tick, 1000)
    }

    /**
     * With true the timer text is hidden. The resend row's visibility comes from toVisibility of
     * the same flag, so the send LOADING branch passes false and the end of the countdown passes
     * true.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            otpBinding.tvResendTimer.visibility = View.GONE
        }
        otpBinding.llResendOtp.visibility = toVisibility(isLoading)
    }

    private fun setResendDelay(isCallVerificationEnabled: Boolean) {
        // Call verification uses a shorter window: 16 gives a 15-second label countdown, and 46
        // gives 45.
        counter = if (isCallVerificationEnabled) 16 else 46
    }

    private fun onTick(isCallVerificationEnabled: Boolean) {
        // Returning here without posting again ends the loop, so a tick that lands after the view
        // is gone or hidden never touches the binding.
        if (!isAdded || !isVisible) return
        when {
            // Zero reached: count the expiry and bring the resend row back through
            // setLoading(true).
            counter <= 0 -> {
                time++
                setLoading(true)
            }
            else -> {
                otpBinding.tvResendTimer.visibility = View.VISIBLE
                otpBinding.tvResendTimer.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray100))
                otpBinding.tvResendTimer.text =
                    if (isCallVerificationEnabled) {
                        getString(R.string.retry_via_call_in_seconds, counter.toString())
                    } else {
                        getString(R.string.resend_code_in, counter.toString())
                    }
                // Schedules the next tick, which decrements counter first.
                startTimer(isCallVerificationEnabled)
            }
        }
    }

    private fun closeSheet() {
        // The keyboard is hidden first, while the view and its window token still exist.
        hideKeyboard()
        dismiss()
    }

    private fun setClickListeners() {
        otpBinding.llResendOtp.setOnClickListener(::onResendClicked)
        otpBinding.etEnterOtp.setOnClickListener(::focusView)
        otpBinding.llVerifyOtp.setOnClickListener(::onVerifyClicked)
        otpBinding.tvCancel.setOnClickListener(::onCancelClicked)
    }

    private fun setupViews() {
        // set title
        val title = if (isNotEmpty(mobileNumber)) getString(R.string.verify_your_identity) else getString(R.string.verify_your_email_address)
        otpBinding.tvTitle.setText(title)

        // set description
        val locked = when {
            isNotEmpty(mobileNumber) -> {
                // Masking replaces indices 2 to 7 with six stars through replaceRange(2, 8,
                // "******"), so "9876543210" becomes "98******10". Numbers that fail the length
                // check get an invalid-number message instead.
                if (isGreaterThan(mobileNumber?.length, 9)) {
                    getString(R.string.enter_a_otp_sent_to_mobile_number_for_verification,
                        mobileNumber?.replaceRange(2, 8, "******"))
                } else {
                    getString(R.string.enter_valid_mobile_numer)
                }
            }
            else -> getString(R.string.please_enter_a_otp_to_updated_emailaddress_for_verification, email)
        }
        otpBinding.tvOtpInfo.text = locked

        // focus edit text
        otpBinding.etEnterOtp.requestFocus()

        // clean edit text
        otpBinding.etEnterOtp.setText("")
        // The expiry count restarts along with the cleared input.
        time = 0

        // clean up button
        otpBinding.llVerifyOtp.setButtonLoading(false)
        otpBinding.llVerifyOtp.setLabelAndIcon(false, getString(R.string.verify_otp), R.drawable.ic_lock_new)

        // add text watch
        otpBinding.etEnterOtp.removeTextChangedListener(otpTextWatcher)
        otpBinding.etEnterOtp.addTextChangedListener(otpTextWatcher)
    }

    private fun hideKeyboard() {
        // The view check avoids reading otpBinding.root when there is no view.
        if (view != null) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(otpBinding.root.windowToken, 0)
        }
    }

    //region view listeners
    private fun onResendClicked(view: View) {
        clearErrorState()
        requestOtp()
    }

    private fun requestOtp() {
        // The resend row is hidden as soon as a new request goes out; the send-result observer
        // then drives the countdown that decides when it returns.
        otpBinding.llResendOtp.visibility = View.GONE

        // resend request
        viewModel.sendOtp(
            identifier, viewModel.getOrgDetails()?.orgId,
            AppConstants.AnalyticsEvent.LOGIN_EVENT.eventType,
            viewModel.getCountryDetails()?.countryISO ?: "",
            isNotEmpty(mobileNumber), referrer
        )

    }

    private fun focusView(view: View) {
        view.requestFocus()
    }
    private fun onVerifyClicked(view: View) {
        // An empty field does nothing. The four-character rule from updateVerifyButton is not
        // checked here, so any non-empty code goes on to verification.
        if (otpBinding.etEnterOtp.text.toString().isEmpty()) {
            return
        } else if (isNotEmpty(mobileNumber)) {
            // invoke verify otp
            val countryISO = viewModel.getCountryDetails()?.countryISO ?: ""
            // Uses the sessionId from the latest send success; the country ISO falls back to an
            // empty string when there are no country details.
            viewModel.verifyOtp(sessionId, otpBinding.etEnterOtp.text.toString(), mobileNumber, countryISO)
        } else {
            try {
                val appContext = ValmeraApplication.context
                // Email path: the fingerprint helper is built on the application context, and its
                // result callback launches the OtpVerifyClickCoroutine block on the main
                // dispatcher with this sheet. An exception thrown while setting this up is only
                // printed, and the sheet stays as it is.
                FingerprintHelper(appContext).start(3).authenticate(FingerprintLevel.STABLE) { biometricResultData ->
                    CoroutineScope(Dispatchers.Main).launch(
                        block = OtpVerifyClickCoroutine(this@OtpVerificationBottomSheet, biometricResultData)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onCancelClicked(view: View) {
        closeSheet()
    }
    //endregion

    //region view model listeners
    private fun observeViewModel() {
        // Observing with the view lifecycle owner ties both streams to the view, so results stop
        // arriving after onDestroyView and are registered again when onCreateView runs.
        viewModel.sendOtpResult.observe(getViewLifecycleOwner(), ::onSendOtpState)
        viewModel.verifyOtpResult.observe(getViewLifecycleOwner(), ::onVerifyOtpState)
    }

    private fun onSendOtpState(resource: Resource<GenerateOtpResponse?>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                // While loading, an offline device only gets a no-internet snackbar; otherwise the
                // resend row state is reset and a sending message is shown.
                if (!NetworkUtils.isConnected(requireContext())) {
                    showSnackbar(getString(R.string.no_internet_error))
                } else {
                    setLoading(false)
                    showSnackbar(getString(R.string.lbl_otp_generate_msg))
                }
            }
            ResourceStatus.SUCCESS -> {
                // A success resets the window to 46 and starts the countdown, so every resend
                // restarts the full wait.
                resource.data?.let { sessionId = it.sessionId }
                setResendDelay(false)
                startTimer(false)
            }
            ResourceStatus.ERROR -> {
                showToast(resource.error?.message)
            }
            else -> {}
        }
    }

    private fun onVerifyOtpState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showProgressDialog()
            ResourceStatus.SUCCESS -> {
                dismissProgressDialog()
                if (isNotEmpty(mobileNumber)) {
                    closeSheet()
                    callback.onMobileVerified()
                } else {
                    closeSheet()
                    callback.onEmailVerified()
                }
            }
            ResourceStatus.ERROR -> {
                dismissProgressDialog()
                (resource.error as? RetrofitError)?.retrofitException?.let {
                    when (it.statusCode) {
                        OTP_SCREEN_ERROR_CODE -> {
                            // A 400 keeps the sheet open, shows the error text and gives the field
                            // a red outline, which clearErrorState undoes on the next edit or
                            // resend.
                            otpBinding.tvErrorInfo.visibility = View.VISIBLE
                            val drawable = ErrorLogger.getDrawable(
                                R.drawable.shape_rectangle_red_outline,
                                context
                            )
                            otpBinding.etEnterOtp.background = drawable
                        }
                        OTP_SCREEN_TOKEN_INVALID -> {
                            closeSheet()
                            showToast(it.message)
                        }
                        else -> {
                            showToast(it.message)
                        }
                    }
                }
            }
            else -> {}
        }
    }
//endregion

    //region text watchers
    private val otpTextWatcher: TextWatcher = object : TextWatcher {
        // Every edit re-evaluates the verify button and may clear a shown error.
        override fun afterTextChanged(arg0: Editable) {
            notifyOtpChanged()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
//endregion

    //region text watchers
    private fun notifyOtpChanged() {
        updateVerifyButton()
    }
    //endregion

    ///// utilities
    private val identifier: String? get() = if (isNotEmpty(mobileNumber)) mobileNumber else email

    private fun updateVerifyButton() {
        // True is passed once the code has at least four characters, since the length check
        // already covers the emptiness test. For example, "123" passes false and "1234" passes
        // true.
        otpBinding.llVerifyOtp.setButtonLoading(otpBinding.etEnterOtp.text.toString().isNotEmpty()
                && otpBinding.etEnterOtp.text.toString().length >= 4)
        clearErrorState()
    }

    private fun clearErrorState() {
        // The error clears only while the field has text, so deleting the whole code leaves the
        // wrong-code marker in place.
        if (otpBinding.tvErrorInfo.visibility == View.VISIBLE && otpBinding.etEnterOtp.text.toString().isNotEmpty()) {
            otpBinding.tvErrorInfo.visibility = View.GONE
            val drawable = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r6, context)
            otpBinding.etEnterOtp.background = drawable
        }
    }

    /**
     * Built on every read by joining DeviceHasher's hashes with ListUtils; onCreateView reads it
     * once for the view model.
     */
    private val deviceHash: String get() = ListUtils.join(DeviceHasher(requireContext()).hashes())

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
