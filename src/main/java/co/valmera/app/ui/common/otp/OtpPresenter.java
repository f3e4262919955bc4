/*
 * Decides the OTP screen's button and message states from the activity's reports. showCountdown
 * enables resend only when no time is left. showVerificationResult hides progress, shows the
 * message and sets resend. Both do nothing while no view is attached, and the colour and
 * visibility arguments are not used.
 */
package co.valmera.app.ui.common.otp;

import app.di.otp.OtpMvpView;
import app.di.otp.OtpView;
import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;
import javax.inject.Inject;

/** Presenter of the OTP screen: the resend countdown and the result of a verification. */
public class OtpPresenter<V extends OtpMvpView> extends BasePresenter<V> implements OtpView<V> {

    @Inject
    public OtpPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** Resending is allowed once the countdown has run out. */
    @Override
    public void showCountdown(String timerText, int minutes, int seconds) {
        if (!isViewAttached()) return;
        // Example: 1 minute 0 seconds keeps resend off; 0 and 0, or negative values, turn it on.
        getView().setResendEnabled(minutes <= 0 && seconds <= 0);
    }

    @Override
    public void showVerificationResult(String message, int textColor, int timerVisibility, boolean enableResend,
            int timerTextColor) {
        if (!isViewAttached()) return;
        getView().showProgress(false);
        getView().showMessage(message);
        getView().setResendEnabled(enableResend);
        // When resend is offered, the old entry is cleared so the next code is typed into an empty
        // field.
        if (enableResend) getView().clearOtpInput();
    }
}
