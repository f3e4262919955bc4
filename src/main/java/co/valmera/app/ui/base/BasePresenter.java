package co.valmera.app.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.deeplink.NetworkUtils;
import app.network.api.ApiDelegate;
import app.ui.base.BottomSheetPresenter;
import app.ui.base.BottomSheetView;
import co.april2019.ls.R;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;
import io.reactivex.disposables.CompositeDisposable;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import rebus.permissionutils.PermissionEnum;
import scheduler.SchedulerProvider;

/**
 * Base class of the presenters: keeps the data manager, the schedulers and the subscriptions, holds the
 * attached view, and turns a failed API call into the view's error message. An expired token (HTTP 401)
 * is refreshed and the call is asked again through {@link #openWebPage(Bundle, String)} with the same
 * bundle and API tag, which presenters override to repeat their calls.
 */
public class BasePresenter<V> implements BottomSheetPresenter<V> {

    /**
     * Kept for subclasses and the static helpers; every data read and API call goes through it.
     */
    private final ApiDelegate dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    private V mvpView;
    private CoroutineScope coroutineScope;

    @Inject
    public BasePresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        // Cleared rather than disposed, so the same CompositeDisposable can take new subscriptions
        // if a view attaches again.
        compositeDisposable.clear();
        // The scope is cancelled and then set to null, so the next getCoroutineScope call makes a
        // fresh MainScope. A cancelled scope would start no new coroutines.
        if (coroutineScope != null) {
            CoroutineScopeKt.cancel(coroutineScope, null);
            coroutineScope = null;
        }
        // Cleared last, after the work is stopped. handleError and setLoadingVisible check
        // isViewAttached and do nothing once this is null.
        mvpView = null;
    }

    /** The scope of the presenter's coroutines (the players' watch-progress sync), cancelled on detach. */
    public CoroutineScope getCoroutineScope() {
        // Created lazily, so presenters that never launch coroutines never create a scope.
        if (coroutineScope == null) {
            coroutineScope = CoroutineScopeKt.MainScope();
        }
        return coroutineScope;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public V getView() {
        return mvpView;
    }

    public V getBaseView() {
        return mvpView;
    }

    /** The attached view as the MVP view that shows progress and errors. */
    private BottomSheetView bottomSheetView() {
        // Unchecked cast: the attached view must implement BottomSheetView, or the first error or
        // progress call throws ClassCastException.
        return (BottomSheetView) mvpView;
    }

    @Override
    public ApiDelegate getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Shows the error of a failed call: no connection, the server's message, or a general message; the view
     * gets the failed call (openNextScreen) to show its error screen.
     * An expired token is refreshed and the call made again (bundle and apiTag go to openWebPage).
     */
    @Override
    public void handleError(RetrofitException e, Bundle bundle, String apiTag) {
        // A call that finishes after detach finds no view, and its error is dropped.
        if (!isViewAttached()) {
            return;
        }
        if (e == null) {
            bottomSheetView().showErrorCode(R.string.some_error_occurred);
            return;
        }
        // Every failure except a 401 is reported to the view first, network errors included. A 401
        // skips this because the call is repeated after the token refresh.
        if (!e.isUnauthorized()) bottomSheetView().openNextScreen(bundle, apiTag, null);
        // Checked before the 401 case, so an offline failure only shows the no-internet message
        // and never starts a refresh.
        if (e.getKind() == RetrofitException.Kind.NETWORK) {
            bottomSheetView().showErrorCode(R.string.no_internet_error);
            return;
        }
        if (e.isUnauthorized()) {
            fetchAuthToken(bundle, apiTag);
            return;
        }
        // A missing or empty server message falls back to the general error string.
        String message = e.getErrorMessage();
        if (message != null && !message.isEmpty()) {
            bottomSheetView().onError(message);
        } else {
            bottomSheetView().showErrorCode(R.string.some_error_occurred);
        }
    }

    /** Gets a new access token, then asks the failed call again through openWebPage. */
    public void fetchAuthToken(Bundle data, String screenName) {
        // Added to compositeDisposable so that detaching also cancels a refresh still in flight.
        compositeDisposable.add(dataManager.refreshAccessTokenModel(refreshTokenRequest())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(authTokenModel -> {
                    // The new token and its expiry are stored before openWebPage, so the repeated
                    // call is sent with the new token.
                    dataManager.setAccessToken(authTokenModel.getAuthToken().getToken());
                    dataManager.setLastSync(authTokenModel.getAuthToken().getTokenExpiryTime());
                    openWebPage(data, screenName);
                }, throwable -> setLoadingVisible(true)));
    }

    public JsonObject refreshTokenRequest() {
        return refreshTokenRequest(dataManager);
    }

    /** The body that asks the server for a new access token (BaseController asks the same). */
    public static JsonObject refreshTokenRequest(ApiDelegate dataManager) {
        JsonObject request = new JsonObject();
        request.addProperty("refreshToken", dataManager.getRefreshToken());
        request.addProperty("orgId", dataManager.getOrgId());
        return request;
    }

    /**
     * The device list always holds exactly one id. removeAll is sent beside it unchanged.
     */
    public JsonObject getDeleteDeviceRequest(String deviceId, boolean removeAll) {
        JsonArray devices = new JsonArray();
        devices.add(deviceId);
        JsonObject request = new JsonObject();
        request.add("devices", devices);
        request.addProperty("removeAll", removeAll);
        return request;
    }

    /** The call to make again after a new token; presenters override it for their API tags. */
    @Override
    public void openWebPage(Bundle bundle, String deeplink) {
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // With no view this does nothing, so it is safe to call from late callbacks.
        if (!isViewAttached()) {
            return;
        }
        if (visible) {
            bottomSheetView().showProgress();
        } else {
            bottomSheetView().hideProgress();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Refreshing uses the same progress indicator as loading.
        setLoadingVisible(refreshing);
    }

    @Override
    public void showDialogWithMessage(Integer action, String title, String message, String positiveText,
                                      String negativeText) {
        if (isViewAttached()) {
            // Only the message reaches the view; action, title and button texts are ignored here.
            bottomSheetView().showMessage(message);
        }
    }

    /** The permissions to ask for; on Android 13 and later storage is asked as the three media permissions. */
    @Override
    public List<PermissionEnum> checkPermissions(String... permissions) {
        // Example on Android 13 or later: ["READ_EXTERNAL_STORAGE", "CAMERA"] gives
        // READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, CAMERA. If both storage
        // permissions are passed, the three media permissions appear twice, because duplicates are
        // not removed.
        List<PermissionEnum> list = new ArrayList<>();
        for (String permission : permissions) {
            PermissionEnum permissionEnum = PermissionEnum.fromManifestPermission(permission);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && (permissionEnum == PermissionEnum.READ_EXTERNAL_STORAGE
                    || permissionEnum == PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
                list.add(PermissionEnum.READ_MEDIA_AUDIO);
                list.add(PermissionEnum.READ_MEDIA_IMAGES);
                list.add(PermissionEnum.READ_MEDIA_VIDEO);
            } else {
                list.add(permissionEnum);
            }
        }
        return list;
    }

    @Override
    public PermissionEnum[] requestPermissions(String... permissions) {
        // A zero-length array is passed only to fix the type; toArray allocates one of the right
        // size.
        return checkPermissions(permissions).toArray(new PermissionEnum[0]);
    }

    /** A parent acts for the child chosen last (its id is the last opened tab). */
    @Override
    public boolean isPremiumUser() {
        return dataManager.getUserType() == AppConstants.UserType.PARENT.getValue();
    }

    public boolean isStudentUser() {
        return isPremiumUser();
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
    public UserBaseModel getUserModel() {
        return userModel(dataManager);
    }

    /** The signed-in user as the preferences hold it (BaseController reads it the same way). */
    public static UserBaseModel userModel(ApiDelegate dataManager) {
        UserBaseModel userModel = new UserBaseModel();
        Long userId = dataManager.getCurrentUserId();
        // A missing user id becomes -1.
        userModel.setId(userId != null ? userId.intValue() : -1);
        userModel.setName(dataManager.getUserName());
        userModel.setType(dataManager.getUserType());
        userModel.setIsSubAdmin(dataManager.getRetryDelay());
        return userModel;
    }

    @Override
    public ArrayList<HelpVideoData> getHelpVideos() {
        return dataManager.getHelpVideos();
    }

    @Override
    public boolean isNetworkAvailable() {
        // With no view or context, the network is assumed to be available and the caller goes
        // ahead.
        Context context = isViewAttached() ? bottomSheetView().getViewContext() : null;
        if (context == null) {
            return true;
        }
        return NetworkUtils.INSTANCE.isConnected(context);
    }

    @Override
    public float getDisplayScale() {
        Context context = isViewAttached() ? bottomSheetView().getViewContext() : null;
        // Without a context the scale is 1, so dp values map one to one to pixels.
        return context != null ? context.getResources().getDisplayMetrics().density : 1f;
    }

    // The session API below belongs to screens; a presenter has no screen state of its own.

    @Override
    public OrganizationDetails getOrganizationDetails() {
        return organizationDetails(dataManager);
    }

    @Override
    public OrganizationDetails getSelectedOrganization() {
        return organizationDetails(dataManager);
    }

    /** The user's organisation, as the controller saved it from v2/org/details. */
    public static OrganizationDetails organizationDetails(ApiDelegate dataManager) {
        // Gson returns null for null JSON, so this can be null when no organisation details are
        // stored.
        return new Gson().fromJson(dataManager.getOrgDetailsJson(), OrganizationDetails.class);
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
}
