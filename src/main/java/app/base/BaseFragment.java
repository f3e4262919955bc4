package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import app.di.AppComponent;
import app.ui.base.BasePermissionFragment;
import co.valmera.app.data.model.studentprofile.MetaData;
import co.valmera.app.data.model.studentprofile.Tab;

/**
 * Base of the profile tab pages: each page gets the profile's {@link MetaData} and its {@link Tab} in its
 * arguments, sets up its views once they exist and loads its data the first time it is shown.
 * The pages name these two steps differently (initView, setupViews, onViewCreated; loadData,
 * loadTabs, loadInfoIfReady, loadPayments): each overrides the one it uses.
 */
public abstract class BaseFragment extends BasePermissionFragment {

    /** The argument keys of the page's profile data and tab. */
    public static final class ArgKeys {
        /**
         * Holds only static keys and is never instantiated.
         */
        private ArgKeys() {
        }

        public static String dataKey() {
            return "PARAM_META_DATA";
        }

        public static String tabKey() {
            return "PARAM_TAB";
        }
    }

    private boolean isViewCreated;
    private boolean isVisibleToUser;
    private boolean loadingInProgress;

    public MetaData getMetaData() {
        // Null when the page was created without arguments or without profile data.
        return getArguments() != null ? getArguments().getParcelable(ArgKeys.dataKey()) : null;
    }

    public Tab getTab() {
        String tab = getArguments() != null ? getArguments().getString(ArgKeys.tabKey()) : null;
        // The tab is stored as JSON (see newInstance of the pages), so each call parses a new Tab
        // object.
        return tab != null ? new Gson().fromJson(tab, Tab.class) : null;
    }

    public AppComponent getActivityComponent() {
        // Null until the page is attached to its activity.
        return getBaseActivity() != null ? getBaseActivity().mActivityComponent : null;
    }

    public boolean isViewCreated() {
        return isViewCreated;
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    /** The page is shown and its data not loaded yet. */
    public boolean getShouldLoad() {
        return isVisibleToUser && !dataLoaded;
    }

    @Override
    public void initViews(View view) {
        // Set before the hooks run, so they already see the view as created and may load their
        // data.
        isViewCreated = true;
        onViewCreated(view);
        initView(view);
        setupViews(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads at most once, and only when the page is both shown and has its view. If it is
        // shown before its view exists, nothing loads here; the page must load from its view
        // setup.
        if (isVisibleToUser && isViewCreated && !dataLoaded) {
            // Set before the load hooks so a visibility change during loading does not start a
            // second load.
            dataLoaded = true;
            loadData();
            loadTabs();
            loadInfoIfReady();
            loadPayments();
        }
    }

    public void onViewCreated(View view) {
    }

    public void initView(View view) {
    }

    public void setupViews(View view) {
    }

    public void loadData() {
    }

    public void loadTabs() {
    }

    public void loadInfoIfReady() {
    }

    public void loadPayments() {
    }

    public void setLoading(boolean isLoading) {
        loadingInProgress = isLoading;
        showProgress(isLoading);
    }

    public void hideLoading(boolean isLoading) {
        loadingInProgress = false;
        dismissProgressDialog();
    }

    public void clearViewCache() {
    }

    public void showProgress(boolean show) {
        if (show) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    public void showProgressDialog() {
        showProgress();
    }

    public void dismissProgressDialog() {
        hideProgress();
    }

    public boolean hasPermission(String permission) {
        return isPermissionGranted(permission);
    }

    public void showToast(String message) {
        // A detached page has no context, so the toast is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }
}
