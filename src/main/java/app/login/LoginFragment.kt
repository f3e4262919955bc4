/*
 * Shows a single-field login screen that accepts either a mobile number or an e-mail address and
 * passes the entered value to the host activity's Listener. onCreateView injects dependencies,
 * builds the view model and calls initViews, which reads the fragment arguments and the
 * organisation's mobile regex before it wires the views. The mode field drives the screen:
 * applyInputMode reconfigures the field, the country-code prefix and the helper text, and the
 * clickable helper text flips mode between 0 and 1. prefilledCredentials can be assigned later to
 * switch mode or fill the field, and it may submit at once.
 */
package app.login

import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.LoginBinding
import app.deeplink.ErrorLogger
import app.di.payment.isNoInt
import app.di.payment.isNotNullOrEmpty
import app.di.payment.isValidEmail
import app.di.payment.isValidMobileNumber
import app.di.payment.matchesValidator
import app.di.payment.shakeView
import app.di.payment.toVisibility
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.utils.AppConstants
import kotlin.properties.Delegates

class LoginFragment : BasePermissionFragment(), LoginContract {

    /**
     * Assigned in onCreateView before initViews; every view access in this class goes through it,
     * so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginBinding
    // 0 = mobile number input, 1 = e-mail input
    private var mode: Int = 0
    /**
     * Read from the arguments in initViews; updateHelperText uses it to choose between the
     * clickable toggle text and a plain prompt.
     */
    private var showAlternateOptions: Int = AppConstants.YesNo.NO.value
    private var isRetryViaCallEnabled: Int = AppConstants.YesNo.NO.value
    private var isMobileVerificationRequired: Int = AppConstants.YesNo.NO.value
    private var listener: Listener? = null
    /**
     * Built from the org settings' mobileRegex in initViews and null when the settings or the
     * pattern are missing; mobile-mode submissions are checked against it.
     */
    private var mobileRegex: Regex? = null
    /**
     * Created in onCreateView through the injected factory; initViews and applyInputMode read org
     * settings through its data manager.
     */
    private lateinit var viewModel: LoginViewModel

    // A single character selects the input mode; any other value is prefilled as a mobile number or e-mail
    var prefilledCredentials: Pair<Int, String?> by Delegates.observable<Pair<Int, String?>>(
        100 to null
    ) { _, _, newValue ->
        if (!isAdded || !isVisible || newValue.second.isNotNullOrEmpty().not()) return@observable
        // A one-character value selects a mode: "0" gives mobile and "1" gives e-mail, while a
        // non-digit such as "x" fails toInt and falls back to 1. The field is cleared only when
        // the requested mode differs from the current one, so sending the same mode again keeps
        // the typed text.
        if (newValue.second?.length == 1) {
            if (mode.toString() != newValue.second) {
                binding.etCredentials.setText("")
            }
            try {
                mode = newValue.second?.toInt() ?: 1
            } catch (e: NumberFormatException) {
                mode = 1
            }
            applyInputMode(mode)
        } else {
            // A valid mobile number is written into the field without touching mode, so it lands
            // in whichever input configuration is active.
            if (newValue.second!!.isValidMobileNumber()) {
                binding.etCredentials.setText(newValue.second)
                // The first element works as a flag: only the initial value 100 makes the fragment
                // submit straight away, and any other number just fills the field.
                if (newValue.first == 100) {
                    binding.btnProceed.callOnClick()
                }
            } else if (newValue.second!!.isValidEmail()) {
                // applyInputMode(1) below sets the input type and hint again; because it clears
                // the text only in mode 0, the address set here survives.
                binding.tvCountryCode.visibility = View.GONE
                binding.countryCodeDivider.visibility = View.GONE
                binding.etCredentials.filters = arrayOf(InputFilter.LengthFilter(50))
                binding.etCredentials.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                with(binding.etCredentials) { hint = getString(R.string.email_id_hint) }
                binding.etCredentials.setText(newValue.second)
                mode = 1
                applyInputMode(mode)
                if (newValue.first == 100) {
                    binding.btnProceed.callOnClick()
                }
            } else if (newValue.second == "GUEST") {
                binding.tvTitle.text = getString(R.string.sign_up_to_unlock)
            }
        }
    }

    /**
     * Implemented by the hosting activity; onCreateView picks it up with a safe cast, so if the
     * activity does not implement it, submissions and dismissals go nowhere.
     */
    interface Listener {
        fun onCredentialsSubmitted(email: String)
        fun onDismissed()
    }

    companion object {
        private const val PARAM_TO_SHOW_ALTERNATE_OPTIONS = "param_to_show_alternate_options"
        private const val PARAM_GUEST_LOGIN_ENABLED = "param_guest_login_enabled"
        private const val PARAM_IS_PARENT_LOGIN_AVAILABLE = "param_is_parent_login_available"
        private const val PARAM_LOGIN_TYPE = "param_login_type"
        private const val PARAM_IS_RETRY_VIA_CALL_ENABLED = "param_is_retry_via_call_enabled"
        private const val PARAM_IS_MOBILE_VERIFICATION_REQUIRED =
            "param_is_mobile_verification_required"
        const val PARAM_COUNTRY_CODE = "param_country_code"
        const val PARAM_PREFILLED_CREDENTIALS = "param_prefilled_credentials"

        /**
         * Packs the org settings into the argument bundle so they survive fragment recreation;
         * initViews reads three of the integer flags back.
         */
        fun newInstance(
            orgSettings: OrgSettingsResponse.OrgSettings,
            prefilledCredential: String? = null
        ): LoginFragment {
            val bundle = Bundle()
            bundle.putInt(PARAM_TO_SHOW_ALTERNATE_OPTIONS, orgSettings.toShowAlternateOption)
            bundle.putInt(PARAM_GUEST_LOGIN_ENABLED, orgSettings.guestLoginEnabled)
            bundle.putInt(PARAM_IS_PARENT_LOGIN_AVAILABLE, orgSettings.isParentLoginAvailable)
            bundle.putInt(PARAM_LOGIN_TYPE, orgSettings.loginType)
            bundle.putInt(PARAM_IS_RETRY_VIA_CALL_ENABLED, orgSettings.isRetryViaCallEnabled)
            bundle.putInt(PARAM_IS_MOBILE_VERIFICATION_REQUIRED, orgSettings.isMobileVerificationRequired)
            bundle.putString(PARAM_COUNTRY_CODE, orgSettings.deviceCountry)
            bundle.putString(PARAM_PREFILLED_CREDENTIALS, prefilledCredential)
            return LoginFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Back navigation is left entirely to the host through onDismissed.
     */
    override fun onBackRequested() {
        listener?.onDismissed()
    }

    /**
     * Reached only through the proceed button's click listener, either from a tap or from
     * callOnClick in prefilledCredentials.
     */
    private fun submitCredentials() {
        if (isFormValid().not()) {
            showErrorCode(R.string.no_internet_error_on_login_page)
            return
        }
        val credentials = binding.etCredentials.getText().toString()
        // Mode 1 checks e-mail syntax, and every other mode value is checked against mobileRegex.
        // An invalid entry is reported in tvErrorInfo, which stays visible until updateSubmitState
        // hides it on the next non-empty edit.
        if (mode == 1) {
            if (credentials.isValidEmail()) {
                listener?.onCredentialsSubmitted(credentials)
            } else {
                binding.tvErrorInfo.visibility = View.VISIBLE
                binding.tvErrorInfo.text = getString(R.string.invalid_error_info)
                binding.tvErrorInfo.shakeView()
            }
        } else {
            if (credentials.matchesValidator(mobileRegex)) {
                listener?.onCredentialsSubmitted(credentials)
            } else {
                binding.tvErrorInfo.visibility = View.VISIBLE
                binding.tvErrorInfo.text = getString(R.string.invalid_mobile_info)
                binding.tvErrorInfo.shakeView()
            }
        }
    }

    override fun initViews(view: View) {
        // Missing keys read as 0 through getInt. The flags must be set before setupViews, because
        // applyInputMode calls updateHelperText, which reads showAlternateOptions.
        arguments?.let {
            showAlternateOptions = it.getInt(PARAM_TO_SHOW_ALTERNATE_OPTIONS)
            isRetryViaCallEnabled = it.getInt(PARAM_IS_RETRY_VIA_CALL_ENABLED)
            isMobileVerificationRequired = it.getInt(PARAM_IS_MOBILE_VERIFICATION_REQUIRED)
        }

        mobileRegex = viewModel.getDataManager().getOrgSettings()?.data?.mobileRegex?.let {
            Regex(it)
        }

        // setupViews runs applyInputMode with the initial mode 0, so the screen opens in
        // mobile-number mode unless prefilledCredentials changes it later.
        setupViews()
        setupTermsText()
        setupSubmitButton()
    }

    private fun setupViews() {
        binding.tvTitle.text = getString(R.string.login_or_signup)

        // The button starts disabled, and the text watcher enables it once the field is non-empty.
        binding.btnProceed.setButtonEnabled(false)
        binding.btnProceed.setButtonContent(
            animate = false,
            text = getString(R.string.proceed_securely),
            icon = R.drawable.ic_lock_new
        )

        applyInputMode(mode)

        binding.etCredentials.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Replacing the text re-enters this watcher, but the new text has no '+', so the
            // recursion stops after one pass; afterTextChanged runs for both edits.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.contains("+") == true) {
                    binding.etCredentials.setText(s.toString().replace("+", ""))
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
    }

    private fun applyInputMode(mode: Int) {
        // Only mode 0 shows the country-code prefix; any other value gets the e-mail
        // configuration.
        binding.tvCountryCode.visibility = (mode == 0).toVisibility()
        binding.countryCodeDivider.visibility = (mode == 0).toVisibility()
        // Renders as "+" followed by countryISO, for example "+91" for an ISO value of "91"; it
        // becomes a bare "+" when the org settings or the code are missing.
        binding.tvCountryCode.text =
            "+" + (viewModel.getDataManager().getOrgSettings()?.data?.countryISO ?: "")
        if (mode == 0) {
            // Entering mobile mode always clears the field, whereas the e-mail branch keeps
            // existing text, which the prefill path relies on.
            binding.etCredentials.setText("")
            binding.etCredentials.inputType = InputType.TYPE_CLASS_PHONE
            with(binding.etCredentials) {
                keyListener = DigitsKeyListener.getInstance("0123456789")
                hint = getString(R.string.label_mobile_number_hint)
            }

            updateHelperText(mode)
        } else {
            updateHelperText(mode)
            // Caps e-mail input at 50 characters.
            binding.etCredentials.filters = arrayOf(InputFilter.LengthFilter(50))
            binding.etCredentials.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            with(binding.etCredentials) {
                hint = getString(R.string.email_id_hint)
            }
        }
    }

    private fun setupSubmitButton() {
        binding.btnProceed.setOnClickListener {
            submitCredentials()
        }
    }

    /**
     * The toggle text offers the other mode: mode 0 links to e-mail input, and any other mode
     * links back to mobile. When showAlternateOptions is the NO value, a fixed prompt is written
     * directly, and null skips the assignment below.
     */
    private fun updateHelperText(mode: Int) {
        val text = if (mode == 0) {
            if (!showAlternateOptions.isNoInt())
                buildToggleText(false)
            else {
                binding.tvSubtitle.text = getString(R.string.enter_your_mobile_number)
                null
            }
        } else {
            if (!showAlternateOptions.isNoInt())
                buildToggleText(true)
            else {
                binding.tvSubtitle.text = getString(R.string.enter_your_email_address)
                null
            }
        }
        text?.let {
            binding.tvSubtitle.text = it
        }
        // Set in every case so that ClickableSpans in the subtitle receive taps; the transparent
        // highlight avoids a coloured flash on tap.
        binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSubtitle.highlightColor = Color.TRANSPARENT
    }

    /**
     * Called after every edit: clearing the field disables the button, and any non-empty text also
     * hides an earlier error.
     */
    private fun updateSubmitState() {
        if (binding.etCredentials.text.toString().isNotEmpty()) {
            binding.tvErrorInfo.visibility = View.GONE
            binding.btnProceed.setButtonEnabled(true)
        } else {
            binding.btnProceed.setButtonEnabled(false)
        }
    }

    /**
     * toMobile is true when the field is in e-mail mode, so the link switches to mobile input;
     * false builds the reverse. The resource must carry annotation markup, because only then does
     * getText return a SpannedString and the cast below succeed.
     */
    private fun buildToggleText(toMobile: Boolean): SpannableStringBuilder {
        val raw =
            if (toMobile) getText(R.string.please_enter_your_email_address) else getText(R.string.please_enter_your_mobile_number)

        val spannable = raw as android.text.SpannedString
        val result = SpannableStringBuilder(spannable)
        val length = spannable.length
        val annotations = spannable.getSpans(
            0,
            length,
            Annotation::class.java
        )

        // Each annotation with the key "click" is covered by a ClickableSpan over the same
        // character range, and other keys are ignored. EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing when text is inserted at its edges.
        annotations?.takeIf { it.isNotEmpty() }?.forEach { annotation ->
            when (annotation.key) {
                "click" -> {
                    val clickable = object : ClickableSpan() {

                        override fun onClick(widget: View) {
                            if (toMobile) {
                                binding.tvCountryCode.visibility = View.VISIBLE
                                binding.countryCodeDivider.visibility = View.VISIBLE
                                binding.tvErrorInfo.visibility = View.GONE
                                binding.etCredentials.inputType = InputType.TYPE_CLASS_PHONE
                                with(binding.etCredentials) {
                                    keyListener = DigitsKeyListener.getInstance("0123456789")
                                    hint = getString(R.string.label_mobile_number_hint)
                                }
                                // From e-mail mode this flips mode 1 to 0, and applyInputMode(0)
                                // then clears the field and rebuilds the helper text for mobile
                                // input.
                                mode = 1 - mode
                                applyInputMode(mode)
                            } else {
                                binding.tvErrorInfo.visibility = View.GONE
                                binding.tvCountryCode.visibility = View.GONE
                                binding.countryCodeDivider.visibility = View.GONE
                                binding.etCredentials.setText("")
                                binding.etCredentials.filters = arrayOf(InputFilter.LengthFilter(50))
                                binding.etCredentials.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                binding.etCredentials.hint = getString(R.string.label_email_id_hint)
                                // From mobile mode this flips 0 to 1; applyInputMode(1) then
                                // rewrites the input type and hint and builds the toggle back to
                                // mobile.
                                mode = 1 - mode
                                applyInputMode(mode)
                            }
                        }

                        // Keeps the superclass's default link drawing, then forces an underline
                        // and the accent colour.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                        }
                    }

                    result.setSpan(
                        clickable,
                        spannable.getSpanStart(annotation),
                        spannable.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return result
    }

    /**
     * Applies the same annotation-to-ClickableSpan conversion as buildToggleText to the terms
     * text; the resource must contain annotation markup for the SpannedString cast to succeed.
     */
    private fun setupTermsText() {
        val raw = getText(R.string.str_terms_and_conditions_new)

        val spannable = raw as SpannedString
        val result = SpannableStringBuilder(spannable)
        val annotations = spannable.getSpans(
            0,
            spannable.length,
            Annotation::class.java
        )

        annotations?.takeIf { it.isNotEmpty() }?.forEach { annotation ->
            when (annotation.key) {
                "click" -> {
                    val clickable = object : ClickableSpan() {

                        // Opens a fixed terms-of-use address through ErrorLogger.openUrl with the
                        // fragment's context.
                        override fun onClick(widget: View) {
                            ErrorLogger.openUrl(requireContext(), "https://app.example/termsOfUse.html")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                        }
                    }

                    result.setSpan(
                        clickable,
                        spannable.getSpanStart(annotation),
                        spannable.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        binding.tvTermsAndConditions.text = result
        // Without LinkMovementMethod the span's onClick would never fire.
        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsAndConditions.highlightColor = Color.TRANSPARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBinding.inflate(inflater, container, false)
        val view = binding.root
        // Injection must come before the ViewModelProvider call, because presenter, used as the
        // factory, is supplied by the injector.
        buildInjector().inject(this)
        viewModel = ViewModelProvider(this, presenter).get(LoginViewModel::class.java)
        listener = activity as? Listener
        // initViews needs binding, viewModel and listener, so it runs only after all three are
        // set.
        initViews(view)
        return view
    }
}
