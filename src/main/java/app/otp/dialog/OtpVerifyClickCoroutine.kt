/*
 * Runs OTP verification as a suspend function over a CoroutineScope, reading the session id, typed
 * OTP and email from the bottom sheet and passing them to its view model with the callback's type.
 */
package app.otp.dialog

import app.di.payment.isNotEmpty
import app.otp.callback.OtpCallback
import co.valmera.app.utils.AppConstants
import kotlinx.coroutines.CoroutineScope

class OtpVerifyClickCoroutine(
    private val bottomSheet: OtpVerificationBottomSheet,
    private val callback: OtpCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val extraParams = bottomSheet.extraParams
        // The extra params are forwarded only when their IFSC code entry passes isNotEmpty;
        // otherwise the plain verifyOtp call is made.
        if (extraParams?.get(AppConstants.ExtraParamKey.IFSC_CODE.value).isNotEmpty()) {
            bottomSheet.viewModel.verifyOtpWithParams(
                bottomSheet.sessionId,
                bottomSheet.otpBinding.etEnterOtp.text.toString(),
                bottomSheet.email,
                type = callback.type,
                extraParams = extraParams
            )
        } else {
            bottomSheet.viewModel.verifyOtp(
                bottomSheet.sessionId,
                bottomSheet.otpBinding.etEnterOtp.text.toString(),
                bottomSheet.email,
                type = callback.type
            )
        }
    }
}
