package co.valmera.app.ui.base;

import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.network.api.ApiDelegate;
import app.ui.base.UserSessionView;
import co.april2019.ls.R;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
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

    @Inject
    public BaseController(ApiDelegate dataManager, SchedulerProvider schedulerProvider, Application application,
                          FirebaseMessaging firebaseMessaging, CompositeDisposable compositeDisposable) {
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

    public void attachView(UserSessionView view) {
        this.view = view;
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
        if (e == null) {
            showToast(R.string.some_error_occurred);
            return;
        }
        if (e.getKind() == RetrofitException.Kind.NETWORK) {
            showToast(R.string.no_internet_error);
            return;
        }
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
        compositeDisposable.add(dataManager.refreshAccessTokenModel(BasePresenter.refreshTokenRequest(dataManager))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(authTokenModel -> {
                    dataManager.setUserEmail(authTokenModel.getAuthToken().getToken());
                    dataManager.setLastSync(authTokenModel.getAuthToken().getTokenExpiryTime());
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
        List<PermissionEnum> list = new ArrayList<>();
        for (String permission : permissions) {
            list.add(PermissionEnum.fromManifestPermission(permission));
        }
        return list;
    }

    @Override
    public PermissionEnum[] requestPermissions(String... permissions) {
        return checkPermissions(permissions).toArray(new PermissionEnum[0]);
    }

    /** A parent acts for the child chosen last (its id is the last opened tab). */
    @Override
    public boolean isPremiumUser() {
        return dataManager.getUserType() == AppConstants.UserType.PARENT.getValue();
    }

    @Override
    public boolean isBatchSelected() {
        return dataManager.getUserType() == AppConstants.UserType.STUDENT.getValue();
    }

    @Override
    public boolean isInitialized() {
        return dataManager.getUserType() == AppConstants.UserType.TUTOR.getValue();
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
    public UserBaseModel getUserModel() {
        return BasePresenter.userModel(dataManager);
    }

    @Override
    public ArrayList<HelpVideoData> getHelpVideos() {
        return dataManager.getHelpVideos();
    }

    @Override
    public boolean isNetworkAvailable() {
        return true;
    }

    @Override
    public float getDisplayScale() {
        return application.getResources().getDisplayMetrics().density;
    }

    // The session API below belongs to screens; the shared controller has no screen state of its own.

    @Override
    public OrganizationDetails getOrganizationDetails() {
        return null;
    }

    @Override
    public OrganizationDetails getSelectedOrganization() {
        return null;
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
        return false;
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
        compositeDisposable.clear();
    }
}
