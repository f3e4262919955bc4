/*
 * Presenter contract over any BottomSheetView that shows a countdown and a verification result
 * with colours, visibility and resend state.
 */
package app.di.otp;

import app.ui.base.BottomSheetPresenter;
import app.ui.base.BottomSheetView;

public interface OtpView<V extends BottomSheetView> extends BottomSheetPresenter<V> {
    
    void showCountdown(String timerText, int minutes, int seconds);
    
    void showVerificationResult(String message, int textColor, int timerVisibility, boolean enableResend, int timerTextColor);
}
