/*
 * Shows a bottom sheet that takes a phone number and asks the server for a callback, then swaps to
 * a confirmation view. setupViews fills in the greeting, country code and timings text, pre-fills
 * the phone field and then wires the button and the result observer. Each edit of the phone field
 * is copied into the ViewModel, and the button starts the request. The ViewModel's callbackResult
 * then drives the progress indicator, the success view or the error handling. The button label
 * doubles as state: while it reads call_me_now a click sends the request, and after success any
 * click dismisses.
 */
package callbackrequest

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.binding.FragmentCallbackBinding
import app.di.payment.hideView
import app.di.payment.makeInvisible
import app.di.payment.makeVisible
import app.ui.base.BaseBottomSheet
import app.ui.base.Resource
import app.ui.base.RetrofitError
import callbackrequest.CallbackRequestViewModel.Companion.API_CALLBACK_REQUEST
import co.april2019.ls.R
import co.valmera.app.data.model.callnhelp.CallbackRequestData
import co.valmera.app.ui.base.ResourceStatus
import com.bumptech.glide.Glide
import java.net.HttpURLConnection

/**
 * Built only through newInstance, since the constructor is private.
 */
class CallbackRequestDialog private constructor() : BaseBottomSheet() {
    private lateinit var binding: FragmentCallbackBinding
    /**
     * Private cache that this class only ever empties, in clearViews.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Scoped to this dialog and built from vmFactory, so it must not be read before injection has
     * run in onCreateView.
     */
    private val viewModel by viewModels<CallbackRequestViewModel>(ownerProducer = { this }) { vmFactory }
    /**
     * Set in setupViews, then used to strip the prefix from the stored mobile number and to find
     * the number in the success subheading.
     */
    private var countryCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallbackBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated first touches the lazily created viewModel.
        getActivityComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun bindActions() = binding.run {
        btnCall.setOnClickListener {
            onCallMeClicked(it)
        }
        viewModel.callbackResult.observe(this@CallbackRequestDialog) {
            onCallbackStatusChanged(it)
        }
    }

    private fun onCallMeClicked(view: View) {
        // The label decides the action: before success it starts the request, and afterwards it
        // closes the dialog.
        if (binding.btnCall.text == getString(R.string.call_me_now))
            viewModel.requestCallback()
        else dismiss()
    }

    private fun onCallbackStatusChanged(result: Resource<CallbackRequestData>) {
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                hideProgress()
                showCallbackResult(result.data)
            }
            ResourceStatus.ERROR -> {
                hideProgress()
                // When the error is not a RetrofitError, ex is null and the let block below is
                // skipped.
                val ex = (result.error as? RetrofitError)?.retrofitException
                ex?.let {
                    // A 401 with an expired session resends the same request through its tag. Any
                    // other error shows the server message, or the generic one when that message
                    // is empty.
                    if (it.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED && it.isSessionExpired)
                        viewModel.retryRequest(API_CALLBACK_REQUEST)
                    else {
                        val errorMessage = it.errorMessage.takeIf(String::isNotEmpty) ?: getString(R.string.some_error_occurred)
                        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun emojiFromCodePoint(codePoint: Int): String {
        return String(Character.toChars(codePoint))
    }

    private fun setupViews() = binding.run {
        val namaste = getString(R.string.namaste_teacher) + " " + emojiFromCodePoint(0x1F64F)
        tvNamaste.text = namaste
        countryCode = viewModel.getSelectedOrganization()?.countryISO.orEmpty()
        tvCountryCode.text = "+$countryCode"

        val mString = SpannableString(getString(R.string.call_service_timings))
        val color = ForegroundColorSpan(Color.BLACK)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Colours and bolds characters 29 up to 42 of the timings string, with the end index
        // exclusive.
        mString.setSpan(color, 29, 42, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mString.setSpan(boldSpan, 29, 42, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tvServiceTimings.text = mString

        // The watcher is registered before setText below, so the pre-filled number already reaches
        // viewModel.phoneNo before any click.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                viewModel.phoneNo = editable.toString()
            }
        })

        // Strips "+" plus the country code. For example, with countryCode "44", "+4412345" becomes
        // "12345"; a null mobile gives an empty field.
        val number = viewModel.getUserModel()?.mobile.orEmpty().replace("+$countryCode", "")
        etPhone.setText(number)

        bindActions()
    }

    private fun showCallbackResult(result: CallbackRequestData?) {
        binding.run {
            clCallMe.makeInvisible()
            clOkay.makeVisible()
            btnCall.text = getString(R.string.success_okay)

            // Each optional field of the response either fills its view or hides that view when it
            // is null.
            result?.headingText?.let {
                tvReceivedHeader.text = it
            } ?: tvReceivedHeader.hideView()

            result?.messageIcon?.let {
                Glide.with(this@CallbackRequestDialog).load(it).into(ivCall)
            } ?: ivCall.hideView()

            result?.subHeadingText?.let {
                // Emphasise the 14 characters starting at the country code, when the text is long enough
                val fromIndex = it.indexOf("+$countryCode")
                // For example, if the prefix is found at index 5, the span covers indices 5 to 19,
                // so the text must be at least 19 long.
                val toIndex = fromIndex + 14
                if (fromIndex != -1 && it.length >= toIndex) {
                    val mString = SpannableString(it)
                    val color = ForegroundColorSpan(Color.BLACK)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    mString.setSpan(color, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    mString.setSpan(boldSpan, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvReceivedMsgSubHeader.text = mString
                } else tvReceivedMsgSubHeader.text = it
            } ?: tvReceivedMsgSubHeader.hideView()
        }
    }

    companion object {
        fun newInstance() = CallbackRequestDialog()
    }
}
