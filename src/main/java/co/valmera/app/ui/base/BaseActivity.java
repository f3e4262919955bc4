/*
 * onCreate builds the AppComponent from the application's component and an ActivityModule for this
 * activity, then injects the three fields, so subclasses must call super.onCreate before they use
 * them. Progress goes through one ProgressDialog, messages through short toasts or an alert, and
 * errors fall back to a string resource when there is no text. The BottomSheetView callbacks that
 * have nothing to show here stay empty or give neutral answers, and screens override them.
 */
package co.valmera.app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.deeplink.ErrorLogger;
import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.activity2.ActivityModule;
import app.network.api.ApiDelegate;
import app.ui.base.BottomSheetView;
import app.ui.base.ViewModelFactory;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import scheduler.SchedulerProvider;

/**
 * Base activity of the app: builds the activity's injector, shows progress, messages and errors for
 * itself and for its fragments, and keeps the answers to the permission questions asked so far.
 */
public class BaseActivity extends AppCompatActivity implements BottomSheetView {

    @Inject
    public ApiDelegate dataManager;

    @Inject
    public SchedulerProvider networkHelper;

    @Inject
    public ViewModelFactory sessionManager;

    /**
     * It is null until super.onCreate has run; subclasses inject themselves through it.
     */
    public AppComponent mActivityComponent;

    /**
     * It is made with the activity, and this class never writes it into the saved instance state.
     */
    public final PermissionStore permissionStore = new PermissionStore();

    private ProgressDialog progressDialog;

    /** The answers to the permissions asked so far, by manifest permission. */
    public static class PermissionStore {
        /**
         * Keyed by manifest permission string; the setter replaces the whole map instead of
         * merging into it.
         */
        private Map<String, Boolean> permissionStates = new HashMap<>();

        public Map<String, Boolean> getPermissionStates() {
            return permissionStates;
        }

        public void setPermissionStates(Map<String, Boolean> permissionStates) {
            this.permissionStates = permissionStates;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application has to be a ValmeraApplication, or this cast fails.
        mActivityComponent = DaggerAppComponent.builder()
                .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mActivityComponent.inject(this);
    }

    public ViewModelFactory getViewModelFactory() {
        return sessionManager;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showProgress() {
        // Any dialog still on screen is cancelled first, so repeated calls leave one dialog rather
        // than a stack.
        hideProgress();
        progressDialog = ErrorLogger.showProgressDialog(this);
    }

    @Override
    public void hideProgress() {
        // Nothing happens when no dialog was ever shown or it is already closed; the field still
        // holds the old dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void hideLoader() {
        hideProgress();
    }

    @Override
    public void setProgressVisibility(int showOrHide) {
        // Any value other than VISIBLE, INVISIBLE as well as GONE, hides the progress.
        if (showOrHide == View.VISIBLE) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /** An alert is shown in a dialog the user closes; other messages as a toast. */
    public void showMessage(String message, boolean isAlert) {
        if (isAlert) {
            // The OK button has no listener, so tapping it only closes the dialog.
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the generic some_error_occurred text.
        if (message != null) {
            showToast(message);
        } else {
            showErrorCode(co.april2019.ls.R.string.some_error_occurred);
        }
    }

    public void showError(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showErrorCode(int code) {
        // The code is used as a string resource id, so getString throws if it is not one.
        showError(code);
    }

    @Override
    public void showTitle(String title) {
        // On a screen without an action bar, the title stays as it is.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so it is left
        // as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    // Screens that need these override them; the base activity has nothing to show for them.

    public void attachFragment() {
    }

    public void onFragmentDetached() {
    }

    public void refresh() {
    }

    public void updateState() {
    }

    @Override
    public void showRetryOption() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showFeeSettings(FeeSettingsModel settings) {
    }

    @Override
    public void showFeeSettingsError() {
    }

    @Override
    public void openNextScreen(Bundle screenName, String screenToOpen, String layoutId) {
    }

    @Override
    public void hideNetworkError() {
    }

    @Override
    public void showLeadCreated() {
    }

    @Override
    public void onLeadCreatedResponse(CreateLeadResponse response) {
    }

    @Override
    public Integer getSelectedOptionId() {
        // Null stands for no option selected.
        return null;
    }

    @Override
    public boolean isFormValid() {
        // The base screen has no fields to check, so its form always passes.
        return true;
    }

    /** Callers pass a string resource: the message to show. */
    @Override
    public void setSelectedTab(int index) {
        showToast(getString(index));
    }
}
