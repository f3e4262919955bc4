/*
 * View callbacks for the OTP screen: progress display, a generated-OTP response, enabling resend
 * and the button, and clearing the input.
 */
package app.di.otp;

import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse;

import app.ui.base.BottomSheetView;

public interface OtpMvpView extends BottomSheetView {
    void showProgress(boolean show);
    void onOtpGenerated(GenerateOtpResponse response);
    void setResendEnabled(boolean enabled);
    void clearOtpInput();
    void setButtonEnabled(boolean enabled);
}
