package co.valmera.app.ui.base;

import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.network.api.ApiDelegate;
import app.ui.base.UserSessionView;
import com.google.gson.Gson;
import co.april2019.ls.R;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;
import io.reactivex.disposables.CompositeDisposable;
import rebus.permissionutils.PermissionEnum;
import scheduler.SchedulerProvider;

/**
 * The session API shared by the ViewModels: they attach themselves, hand it their failed calls and
 * delegate the session questions to it. A failed call is shown as a toast; an expired token (HTTP 401)
 * is refreshed and the call asked again through the attached ViewModel's openWebPage(bundle, apiTag).
 */
public class BaseController extends ViewModel implements UserSessionView {

    private final ApiDelegate dataManager;
    private final SchedulerProvider schedulerProvider;
    private final Application application;
    private final CompositeDisposable compositeDisposable;
    private UserSessionView view;
    /**
     * Fed by postValue, so events can come from any thread. Two posts made before the main thread
     * runs keep only the last one. A new observer gets the last event again.
     */
    private final MutableLiveData<Event> events = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();

    /**
     * Ignores firebaseMessaging and delegates to the injected constructor.
     */
    public BaseController(ApiDelegate dataManager, SchedulerProvider schedulerProvider, Application application,
                          FirebaseMessaging firebaseMessaging, CompositeDisposable compositeDisposable) {
        this(dataManager, schedulerProvider, application, compositeDisposable);
    }

    /** Push messaging is not asked for here: the controller uses none of it. */
    @Inject
    public BaseController(ApiDelegate dataManager, SchedulerProvider schedulerProvider, Application application,
                          CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.application = application;
        this.compositeDisposable = compositeDisposable;
    }

    /** A message to show to the user. */
    public abstract static class Dialog {

        public abstract static class Message extends Dialog {
            private final String text;

            Message(String text) {
                this.text = text;
            }

            public String getText() {
                return text;
            }

            public static final class Info extends Message {
                public Info(String text) {
                    super(text);
                }
            }
        }
    }

    /**
     * Only this method sets the view. Until it is called, fetchAuthToken() refreshes the token but
     * does not repeat the call.
     */
    public void attachView(UserSessionView view) {
        this.view = view;
    }

    /** What the shared controller tells the screen observing it. */
    public abstract static class Event {

        public abstract static class Session extends Event {

            /** Another user than the stored one signed in: the cached state was cleared. */
            public static final class Reset extends Session {
            }
        }
    }

    /** The events the home screen observes. */
    public LiveData<Event> getEvents() {
        return events;
    }

    public void sendEvent(Event event) {
        events.postValue(event);
    }

    /** Whether the screen shows its progress (the home screen observes it). */
    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    /**
     * Uses postValue, so it may be called off the main thread; the latest value wins.
     */
    public void setProgressVisible(boolean visible) {
        progressVisible.postValue(visible);
    }

    public void hideLoading() {
        setProgressVisible(false);
    }

    /** A message of the server, shown as a toast when there is one. */
    public void showMessage(String message) {
        // A null or empty message shows nothing, unlike handleError, which falls back to the
        // generic text.
        if (message != null && !message.isEmpty()) {
            showToast(message);
        }
    }

    /** Clears what was kept for the previous session (the saved contents and their events). */
    public void clearCache() {
        dataManager.clearSession();
    }

    /** A failed call, shown as any other (an expired token is refreshed and the call asked again). */
    public void reportError(RetrofitException e, Bundle bundle, String apiTag) {
        handleError(e, bundle, apiTag);
    }

    public void reportFetchError(RetrofitException e, Bundle bundle, String apiTag) {
        handleError(e, bundle, apiTag);
    }

    // What a login keeps in preferences (as app.login.LoginDetailsStore keeps it), so the next start
    // goes on to the home of the signed-in user.

    /** The session and the signed-in user: token, login mode, id, name, e-mail, mobile, type and sub-admin. */
    public void saveUserLogin(UserLoginDetails details) {
        // The token and login mode are saved even when the user part is missing. The per-user
        // fields then keep their old values.
        dataManager.setAccessToken(details.getToken());
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        UserBaseModel user = details.getUser();
        if (user == null) return;
        dataManager.setCurrentUserId(user.getId());
        dataManager.setUserName(user.getName());
        dataManager.setUserEmail(user.getEmail());
        dataManager.setUserMobile(user.getMobile());
        dataManager.setUserType(user.getType());
        dataManager.setRetryDelay(user.getIsSubAdmin());
    }

    public void saveTutorLogin(TutorLoginDetails details) {
        // A null id leaves the stored one in place. The premium type and expiry are passed on even
        // when null.
        if (details.getTutorId() != null) dataManager.setTutorId(details.getTutorId());
        dataManager.setPremiumType(details.getPremiumType());
        dataManager.setPremiumExpiry(details.getPremiumExpiry());
        if (details.getPremiumStatus() != null) dataManager.setPremiumStatus(details.getPremiumStatus());
    }

    public void saveStudentLogin(StudentLoginDetails details) {
        if (details.getStudentId() != null) dataManager.setStudentId(details.getStudentId());
        // Gson writes a null list as "null", so some JSON is always stored.
        dataManager.setParentsJson(new Gson().toJson(details.getParents()));
    }

    public void saveParentLogin(ParentLoginDetails details) {
        if (details.getParentId() != null) dataManager.setParentId(details.getParentId());
        // As with the parents, a null children list is stored as "null".
        dataManager.setChildrenJson(new Gson().toJson(details.getChildren()));
    }

    /** A guest's org becomes the selected one. */
    public void saveGuestLogin(GuestLoginDetails details) {
        // A null org id leaves the stored org selected.
        if (details.getOrgId() != null) dataManager.setOrgId(details.getOrgId());
    }

    /** The user's organisation, as v2/org/details gave it. */
    public void saveOrgDetails(OrganizationDetails details) {
        // The whole answer is kept as JSON, and the id is also stored on its own when present.
        dataManager.setOrgDetailsJson(new Gson().toJson(details));
        if (details.getOrgId() != null) dataManager.setOrgId(details.getOrgId());
    }

    public OrganizationDetails getCurrentOrganization() {
        return getSelectedOrganization();
    }

    /** The org's premium plan must be renewed. */
    public boolean isRenewalRequired() {
        // Compared with YES's value, so any other stored value, including an unset one, means no
        // renewal.
        return dataManager.getRenewalStatus() == AppConstants.YesNo.YES.getValue();
    }

    /** The start-up calls may be asked again. */
    public boolean isRetryAvailable() {
        // With a maximum of 3, the counts 0, 1 and 2 allow another try, and 3 does not.
        return dataManager.getRetryCount() < dataManager.getMaxRetries();
    }

    public boolean isUserVerified() {
        return dataManager.isLoggedIn();
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public Application getApplication() {
        return application;
    }

    public int getOrgId() {
        return dataManager.getOrgId();
    }

    public String getOrgCode() {
        return dataManager.getOrgCode();
    }

    public void showToast(String message) {
        // Uses the application context, so no screen is needed. The toast must still be made on
        // the main thread.
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(application.getString(resId));
    }

    public void showFormattedToast(String value, int resId) {
        showToast(application.getString(resId, value));
    }

    /** There is no screen here: the dialog's text is shown as a toast. */
    public void showDialog(Dialog dialog) {
        // Only messages are shown. Other Dialog kinds are dropped.
        if (dialog instanceof Dialog.Message) {
            showToast(((Dialog.Message) dialog).getText());
        }
    }

    /** The bottom tabs and the home cards fail as any other call does. */
    public void handleBottomTabsError(RetrofitException e, Bundle bundle, String apiTag) {
        handleError(e, bundle, apiTag);
    }

    public void handleHomeCardsError(RetrofitException e, Bundle bundle, String apiTag) {
        handleError(e, bundle, apiTag);
    }

    /** Shows the error of a failed call; an expired token is refreshed and the call asked again. */
    @Override
    public void handleError(RetrofitException e, Bundle bundle, String apiTag) {
        // The checks run in order: null, then no answer, then 401, then the server's message or
        // the generic text.
        if (e == null) {
            showToast(R.string.some_error_occurred);
            return;
        }
        // No answer means there is no body, and so no server message to show.
        if (e.getKind() == RetrofitException.Kind.NETWORK) {
            showToast(R.string.no_internet_error);
            return;
        }
        // A 401 shows nothing here. The refresh either repeats the call or shows the generic
        // error.
        if (e.isUnauthorized()) {
            fetchAuthToken(bundle, apiTag);
            return;
        }
        String message = e.getErrorMessage();
        if (message != null && !message.isEmpty()) {
            showToast(message);
        } else {
            showToast(R.string.some_error_occurred);
        }
    }

    private void fetchAuthToken(Bundle bundle, String apiTag) {
        // Added to compositeDisposable so that onCleared() stops a refresh still running. Each 401
        // starts its own refresh, and a failed refresh shows the generic error.
        compositeDisposable.add(dataManager.refreshAccessTokenModel(BasePresenter.refreshTokenRequest(dataManager))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(authTokenModel -> {
                    // The new token is stored before the repeat is asked for.
                    dataManager.setAccessToken(authTokenModel.getAuthToken().getToken());
                    dataManager.setLastSync(authTokenModel.getAuthToken().getTokenExpiryTime());
                    // With no view attached, the token is still refreshed but the failed call is
                    // not repeated.
                    if (view != null) {
                        view.openWebPage(bundle, apiTag);
                    }
                }, throwable -> showToast(R.string.some_error_occurred)));
    }

    /** The call to make again after a new token: the ViewModels override it for their API tags. */
    @Override
    public void openWebPage(Bundle bundle, String deeplink) {
    }

    @Override
    public List<PermissionEnum> checkPermissions(String... permissions) {
        // One entry per argument, in order, with duplicates kept.
        List<PermissionEnum> list = new ArrayList<>();
        for (String permission : permissions) {
            list.add(PermissionEnum.fromManifestPermission(permission));
        }
        return list;
    }

    @Override
    public PermissionEnum[] requestPermissions(String... permissions) {
        // Returns the same list as checkPermissions(), as an array. Nothing is asked of the user
        // here.
        return checkPermissions(permissions).toArray(new PermissionEnum[0]);
    }

    /** A parent acts for the child chosen last (its id is the last opened tab). */
    @Override
    public boolean isPremiumUser() {
        return dataManager.getUserType() == AppConstants.UserType.PARENT.getValue();
    }

    @Override
    public boolean isBatchSelected() {
        return dataManager.getUserType() == AppConstants.UserType.TUTOR.getValue();
    }

    /** The user is a student, as its callers read it (a student's Testbook access, checkout, offline downloads). */
    @Override
    public boolean isInitialized() {
        return dataManager.getUserType() == AppConstants.UserType.STUDENT.getValue();
    }

    @Override
    public boolean isLoggedIn() {
        return dataManager.isLoggedIn();
    }

    @Override
    public String getAuthToken() {
        return dataManager.getBaseUrl();
    }

    @Override
    public int getOrganizationId() {
        return dataManager.getOrgId();
    }

    @Override
    public String getUserName() {
        return dataManager.getUserName();
    }

    @Override
    @androidx.annotation.NonNull
    public UserBaseModel getUserModel() {
        return BasePresenter.userModel(dataManager);
    }

    @Override
    public ArrayList<HelpVideoData> getHelpVideos() {
        return dataManager.getHelpVideos();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Always true, because connectivity is not checked here.
        return true;
    }

    @Override
    public float getDisplayScale() {
        // The density, such as 2.0 on an xhdpi screen or 3.0 on xxhdpi.
        return application.getResources().getDisplayMetrics().density;
    }

    // The session API below belongs to screens; the shared controller has no screen state of its own.

    @Override
    public OrganizationDetails getOrganizationDetails() {
        return BasePresenter.organizationDetails(dataManager);
    }

    @Override
    public OrganizationDetails getSelectedOrganization() {
        return BasePresenter.organizationDetails(dataManager);
    }

    @Override
    public int getCourseCount() {
        return 0;
    }

    @Override
    public int getTotalCount2() {
        return 0;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }

    @Override
    public int getCurrentTabIndex() {
        return 0;
    }

    @Override
    public boolean isProfileComplete() {
        // True unless the stored user's sub-admin value equals YES.
        return getUserModel().getIsSubAdmin() != AppConstants.YesNo.YES.getValue();
    }

    @Override
    public boolean isFirstLaunch() {
        return false;
    }

    @Override
    public boolean isEmailVerified() {
        return false;
    }

    @Override
    public boolean hasStoragePermission() {
        return false;
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    @Override
    public boolean isTrialExpired() {
        return false;
    }

    @Override
    public void navigateToScreen(Bundle bundle, String deeplink) {
    }

    @Override
    public void onDeepLinkReceived(String deeplink) {
    }

    @Override
    public void updateProfileDetails(Integer orgCount, Integer batchCount, Integer studyMaterialCount,
                                     Integer downloadCount, Integer testCount, Integer counsellingVideoCount,
                                     String userName, String userImg) {
    }

    @Override
    public void onItemClicked(Integer position) {
    }

    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void showDialogWithMessage(Integer action, String title, String message, String positiveText,
                                      String negativeText) {
        // Only the message reaches the user. The title, buttons and action are dropped.
        showToast(message);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    protected void onCleared() {
        // clear() disposes the running calls, a token refresh included, and leaves the container
        // usable.
        compositeDisposable.clear();
    }
}
