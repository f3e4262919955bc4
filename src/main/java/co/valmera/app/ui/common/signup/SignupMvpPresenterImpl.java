/*
 * Builds the registration body from the form's values, shows progress and sends the body through
 * the data manager on the io scheduler, handling the answer on the ui scheduler. Both outcomes
 * hide progress. Success shows any server message and calls onSignupSuccess, while failure goes to
 * handleError tagged API_SIGNUP. The subscription is held in the composite disposable, and each
 * callback returns early if the view is detached.
 */
package co.valmera.app.ui.common.signup;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import app.network.api.ApiDelegate;
import app.signup.inject.SignupMvpPresenter;
import app.signup.inject.SignupView;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;
import javax.inject.Inject;

/** Presenter of the sign-up form: registers the user (POST v2/tutors/register); once registered the view is told. */
public class SignupMvpPresenterImpl<V extends SignupView> extends BasePresenter<V> implements SignupMvpPresenter<V> {

    @Inject
    public SignupMvpPresenterImpl(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitSignup(int instituteId, int flowType, String name, String mobile, String email, String otp,
            String password, String confirmPasswrod, long dob, String gender) {
        // Null strings such as otp still get their key; Gson's addProperty stores them as
        // JsonNull.
        JsonObject body = new JsonObject();
        body.addProperty("orgId", instituteId);
        body.addProperty("type", flowType);
        body.addProperty("name", name);
        body.addProperty("mobile", mobile);
        body.addProperty("email", email);
        body.addProperty("otp", otp);
        body.addProperty("password", password);
        body.addProperty("dob", dob);
        body.addProperty("gender", gender);
        // Progress is shown before subscribing, and both subscription callbacks hide it again
        // while the view is attached.
        getView().showSignupProgress();
        getCompositeDisposable().add(getDataManager().registerTutor(getDataManager().getBaseUrl(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The answer can arrive after detachView; returning early avoids calling a
                    // view that is gone.
                    if (!isViewAttached()) return;
                    getView().hideSignupProgress();
                    // A null message shows no toast; success follows either way.
                    if (response.getMessage() != null) getView().showToastMessage(response.getMessage());
                    getView().onSignupSuccess();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getView().hideSignupProgress();
                    // Errors that are not a RetrofitException reach handleError as null.
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                            null, "API_SIGNUP");
                }));
    }

    /** An input is valid when it is not empty. */
    @Override
    public boolean isInputValid(String message) {
        // TextUtils.isEmpty is true for both null and "", so after the caller's trim a blank name
        // is invalid too.
        return !TextUtils.isEmpty(message);
    }
}
