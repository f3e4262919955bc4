/*
 * Holds the last profile values sent and performs the update request. updateProfile stores its
 * arguments, builds a JSON body from them, shows progress and subscribes on the io scheduler, with
 * results observed on the ui scheduler. The subscription goes into the composite disposable. On
 * success or error it hides progress and reports to the view, and each callback first checks that
 * a view is still attached. The getters return the stored values, which are all null before the
 * first update.
 */
package co.valmera.app.ui.common.profile;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.JsonObject;

import app.network.api.ApiDelegate;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import profile.EditProfileMvpView;
import profile.EditProfileView;
import scheduler.SchedulerProvider;
import javax.inject.Inject;

/** Presenter of the edit-profile screen: keeps the last values sent and updates the profile (POST tutors/update/profile). */
public class EditProfilePresenterImpl<V extends EditProfileMvpView> extends BasePresenter<V>
        implements EditProfileView<V> {

    private String name;
    private String email;
    private String mobile;
    private String gender;
    private String address;

    @Inject
    public EditProfilePresenterImpl(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A field is valid when it holds text. */
    @Override
    public boolean validateField(EditText editText) {
        // A null field, or text that is only whitespace, is invalid; " a " is valid.
        return editText != null && !TextUtils.isEmpty(editText.getText().toString().trim());
    }

    @Override
    public void showProgress() {
        if (isViewAttached()) getView().showProgress();
    }

    @Override
    public void updateProfile(String name, String email, String mobile, String gender, String address, String avatar) {
        // Stored before the request, so getName and the other getters reflect what was last sent
        // even if the update fails.
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.gender = gender;
        this.address = address;
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("email", email);
        body.addProperty("mobile", mobile);
        body.addProperty("gender", gender);
        body.addProperty("address", address);
        // A null avatar, as the activity passes, is stored as a JSON null under imageUrl.
        body.addProperty("imageUrl", avatar);
        // Progress is shown only while a view is attached, because showProgress checks this.
        showProgress();
        // Observed on ui so that the view calls run on the main thread; the subscription is kept
        // in the composite disposable with the presenter's other work.
        getCompositeDisposable().add(getDataManager().updateTutorProfile(getDataManager().getBaseUrl(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response can arrive after the screen is gone, so nothing is touched
                    // without a view.
                    if (!isViewAttached()) return;
                    getView().hideProgress();
                    // A response without a message only hides progress.
                    if (response.getMessage() != null) getView().showToastMessage(response.getMessage());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getView().hideProgress();
                    // Only a RetrofitException reaches handleError with its details; any other
                    // throwable is passed as null. The error is tagged with the API name.
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                            null, "API_UPDATE_PROFILE");
                }));
    }
}
