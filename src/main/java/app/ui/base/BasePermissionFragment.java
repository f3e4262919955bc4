/*
 * A base fragment that passes view callbacks such as progress, messages, errors, titles and tabs
 * on to the BaseActivity it is attached to, and runs a runtime permission flow. A permission
 * request first shows a PermissionsDialog listing the permissions not yet granted. Dismissing that
 * dialog asks the system through PermissionRequester, and onRequestPermissionsResult hands the
 * answer back to that helper's listener. Results update a map of permission states kept in the
 * activity's permissionStore, and a true entry in that map makes handlePermissionResult open the
 * app's settings page. Storage permissions are remapped by Android version: READ_EXTERNAL_STORAGE
 * on Q and later, and the three media permissions on T and later.
 */
package app.ui.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import co.april2019.ls.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.Permissions;
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.ViewUtils;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.activity2.ActivityModule;
import app.roadblock.PermissionsDialog;
import app.deeplink.ErrorLogger;
import app.deeplink.Logger;
import app.deeplink.PermissionUseCase;

import config.AppConfig;
import permission.PermissionChecker;
import permission.PermissionRequester;
import rebus.permissionutils.PermissionEnum;
import platform.AndroidVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class BasePermissionFragment extends Fragment implements BottomSheetView {

    /**
     * A plain flag that is read and written only through isTouchDisabled and setTouchDisabled;
     * disableTouch and enableTouch do not change it.
     */
    public boolean touchDisabled;
    /**
     * Filled in by BasePermissionFragment_MembersInjector; the three getters below all return this
     * same instance.
     */
    @Inject
    public ViewModelFactory presenter;
    /**
     * Holds the latest dialog from showProgress so that hideProgress and isProgressShowing can
     * reach it; it keeps its value after being cancelled.
     */
    public ProgressDialog progressDialog;
    /**
     * The root view that disableTouch and enableTouch block; it must be set through setParentView
     * first, or those calls only log.
     */
    public ViewGroup parentView;
    protected boolean dataLoaded;
    public boolean toPerformApiWork;
    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach; most
     * delegating methods skip their work while it is null.
     */
    public BaseActivity activity;

    /**
     * Released in onDestroy once a subclass has supplied it through setUnbinder.
     */
    public Unbinder unbinder;
    public boolean permissionsRequested = false;


    public BaseActivity getBaseActivity() {
        return activity;
    }

    public ViewModelFactory getVmFactory() {
        return presenter;
    }

    public ViewModelFactory getFactory() {
        return presenter;
    }

    public ViewModelFactory getViewModelFactory() {
        return presenter;
    }

    @Override
    public void setProgressVisibility(int progressVisibility) {

        if (activity != null) {
            activity.setProgressVisibility(progressVisibility);

        }

    }

    @Override
    public void openNextScreen(Bundle bundle, String type, String option) {

    }

    public void onResume2() {

    }

    @Override
    public Integer getSelectedOptionId() {
        // Reads the option id from the global AppConfig instance, not from the host activity.
        return AppConfig.INSTANCE.getOptionId();
    }

    public void disableTouch() {
        if (parentView != null) {
            ViewUtils.setTouchBlocked(parentView, true);
        } else {
            // With no parent view nothing is blocked; the call is logged and otherwise ignored.
            Logger.log(BasePermissionFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
        }
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showFeeSettings(FeeSettingsModel body) {

    }

    public void setParentView2(ViewGroup viewGroup) {
        this.parentView = viewGroup;
    }

    public void setParentView(ViewGroup viewGroup) {
        setParentView2(viewGroup);
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public void showToast(int resId) {
        showToastMessage(getString(resId));
    }

    public boolean isTouchDisabled() {
        return touchDisabled;
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public boolean isProgressShowing() {
        // Gives false before the first showProgress call and after the dialog has been cancelled.
        return this.progressDialog != null && this.progressDialog.isShowing();
    }

    public void enableTouch() {
        if (parentView != null) {
            ViewUtils.setTouchBlocked(parentView, false);
        } else {
            Logger.log(BasePermissionFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves activity null, so the delegating methods below
        // do nothing and the permission methods cannot reach permissionStore.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.attachFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onDestroy() {
        // Without a setUnbinder call there are no bindings to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so that callbacks arriving afterwards see null and skip
        // delegation.
        activity = null;
        super.onDetach();
    }

    public void onStopped() {

    }

    public void loadData() {
    }


    public void onActivityRefresh() {
        if (activity != null)
            activity.refresh();
    }

    public void showMessage(String message, boolean isAlert) {
        if (activity != null)
            activity.showMessage(message, isAlert);
    }

    /**
     * Returns null while detached, so callers have to handle that case.
     */
    public Application getApplicationSafe() {
        if (activity != null) {
            return activity.getApplication();
        } else {
            return null;
        }
    }

    @Override
    public Context getViewContext() {
        // Null when no BaseActivity is attached.
        if (activity != null)
            return activity.getViewContext();

        return null;
    }

    @Override
    public void showRetryOption() {
    }

    @Override
    public void setSelectedTab(int index) {
        if (activity != null)
            activity.setSelectedTab(index);
    }

    @Override
    public boolean isFormValid() {
        // Reports false while detached.
        return activity != null && activity.isFormValid();
    }

    @Override
    public void showFeeSettingsError() {
        if (activity != null) {
            activity.showFeeSettingsError();
        }
    }

    @Override
    public void updateState() {
        if (activity != null) {
            activity.updateState();
        }
    }

    @Override
    public void onError(String message) {
        if (activity != null) {
            activity.onError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    @Override
    public void showToastMessage(String message) {
        if (activity != null) {
            activity.showToastMessage(message);
        }
    }

    @Override
    public void showProgress() {
        // Cancels any dialog still showing first, so the field never loses track of a visible one.
        hideProgress();
        progressDialog = ErrorLogger.showProgressDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void showTitle(String title) {
        if (activity != null)
            activity.showTitle(title);
    }

    @Override
    public void hideNetworkError() {
        if (activity != null)
            activity.hideNetworkError();
    }

    public void onActivityDetach() {
        if (activity != null)
            activity.onFragmentDetached();
    }

    public abstract void initViews(View view);

    /**
     * Builds a new component on each call from the application's component plus an ActivityModule
     * for the host; it returns null while detached, so callers must check before injecting.
     */
    public AppComponent buildInjector() {
        if (activity != null) {
            // The cast needs the host's Application to be the application class named here, or it
            // throws ClassCastException.
            return DaggerAppComponent.builder()
                    .applicationComponent(((ValmeraApplication) activity.getApplication()).getApplicationComponent())
                    .activityModule(new ActivityModule(activity))
                    .build();
        }
        return null;
    }

    @Override
    public void showLeadCreated() {
        if (activity != null)
            activity.showLeadCreated();
    }

    @Override
    public void showErrorCode(int code) {
        if (activity != null)
            activity.showErrorCode(code);
    }

    @Override
    public void onLeadCreatedResponse(CreateLeadResponse response) {
        // Opens the link only when the response has data and a non-empty lead link; a null or
        // empty link shows the invalid-link toast instead.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getLead_link())) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(response.getData().getLead_link()));
            startActivity(intent);
        } else {
            showToastMessage(getString(R.string.invalid_lead_link));
        }
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hook each subclass implements to bind its views; it runs once the view exists.
        initViews(view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer to PermissionRequester, the helper that started the request
        // in the dialogs' onDismiss, so that its registered listener can receive the lists.
        PermissionRequester.handleResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Returns true as soon as one listed permission is one for which the system would no longer
     * show a rationale; an empty list gives false. Example: a list of [CAMERA] where
     * shouldShowRequestPermissionRationale is false yields true.
     */
    private boolean shouldShowRationale(ArrayList<PermissionEnum> rationaleNeeded) {
        if (rationaleNeeded.size() > 0) {
            for (PermissionEnum permission : rationaleNeeded) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                        permission.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Updates the stored permission states, then picks a use case type by request code. The lists
     * arrive in the order granted, denied, rationale, requested.
     */
    private PermissionUseCase buildPermissionResult(int requestCode, ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied, ArrayList<PermissionEnum> rationale, ArrayList<PermissionEnum> requested) {
        // Needs the fragment attached to a BaseActivity; if the store returns a null map, an empty
        // one is used instead.
        Map<String, Boolean> permissionStates = getBaseActivity().permissionStore.getPermissionStates();
        if (permissionStates == null) {
            permissionStates = new HashMap<>();
        }

        // A granted permission loses any stored state.
        for (PermissionEnum permission : granted) {
            permissionStates.remove(permission.toString());
        }

        // A rationale permission seen for the first time is stored as false, and seen again it
        // becomes true, which is the flag handlePermissionResult uses to open settings. Example:
        // CAMERA in the rationale list on two results in a row goes from absent to false to true.
        for (PermissionEnum permission : rationale) {
            if (!permissionStates.containsKey(permission.toString())) {
                permissionStates.put(permission.toString(), false);
            } else {
                permissionStates.put(permission.toString(), true);
            }
        }
        getBaseActivity().permissionStore.setPermissionStates(permissionStates);

        // Code 1008 gives the camera use case, 1009 storage and 1010 mic; 1021 to 1024 share the
        // extra use case, and any other code gets the default one. Each is built with the
        // requested list.
        switch (requestCode) {
            case 1008:
                return new PermissionUseCase.CameraPermissionUseCase(requestCode, requested);

            case 1009:
                return new PermissionUseCase.StoragePermissionUseCase(requestCode, requested);

            case 1010:
                return new PermissionUseCase.MicPermissionUseCase(requestCode, requested);
            case 1021:
            case 1022:
            case 1023:
            case 1024:
                return new PermissionUseCase.ExtraPermissionUseCase(requestCode, requested);
            default:
                return new PermissionUseCase.DefaultPermissionUseCase(requestCode, requested);
        }
    }

    /**
     * An empty hook that the legacy request calls with the four listener lists; subclasses
     * override it.
     */
    public void onPermissionsResult(int requestCode, ArrayList<PermissionEnum> arrayList, ArrayList<PermissionEnum> arrayList1, ArrayList<PermissionEnum> arrayList2, ArrayList<PermissionEnum> arrayList3) {

    }

    /**
     * An empty hook; the legacy request calls it with false on accept, and after the system
     * answers it passes whether the granted and requested lists match in size.
     */
    public void onPermissionsGranted(int requestCode, boolean allGranted) {
    }

    public void handlePermissionResult(PermissionUseCase permissionUseCase) {
        // Acts only when the use case asks for settings. It then opens the app details settings
        // screen at most once, and only if some stored state is true.
        if (permissionUseCase.shouldOpenSettings()) {
            Map<String, Boolean> permissionStates = getBaseActivity().permissionStore.getPermissionStates();
            if (permissionStates != null) {
                for (String key : permissionStates.keySet()) {
                    if (permissionStates.get(key)) {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().getPackageName(), null)
                        );
                        startActivity(intent);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The older flow: it shows the dialog, then on dismiss asks the system and reports through
     * onPermissionsGranted and onPermissionsResult rather than through a PermissionUseCase. Stored
     * states are touched here only by isPermissionGranted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Deprecated
    public void requestPermissionsLegacy(final int requestCode, final PermissionEnum... permissions) {
        final String title = getString(R.string.enable_permissions);
        final ArrayList<Permissions> listData = new ArrayList<>();

        // Adds one dialog row for each permission that is not yet granted. Read and write pairs
        // map to a single row type, so asking for both storage permissions adds two storage rows.
        for (PermissionEnum permission : permissions) {
            if (!isPermissionGranted(permission.toString())) {
                switch (permission) {
                    case CAMERA:
                        listData.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;

                    case WRITE_EXTERNAL_STORAGE:
                    case READ_EXTERNAL_STORAGE:
                        listData.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;

                    case READ_CONTACTS:
                    case WRITE_CONTACTS:
                        listData.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;

                    case RECEIVE_SMS:
                    case SEND_SMS:
                        listData.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;

                    case RECORD_AUDIO:
                        listData.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;
                }
            }
        }

        // Copies the varargs so that the version remapping below works on its own list rather than
        // on the caller's array.
        List<PermissionEnum> permissionList = new ArrayList<>(Arrays.asList(permissions));

        // On Q and later a WRITE storage request becomes READ, added only once; on T and later
        // READ is then swapped for the three media permissions. Example: {CAMERA,
        // WRITE_EXTERNAL_STORAGE} on T becomes {CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO}.
        if (AndroidVersion.INSTANCE.isAndroidQOrLater()) {
            if (permissionList.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
                permissionList.remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
                if (!permissionList.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                    permissionList.add(PermissionEnum.READ_EXTERNAL_STORAGE);
                }
            }
        }

        if (AndroidVersion.INSTANCE.isAndroidTOrLater()) {
            if (permissionList.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                permissionList.remove(PermissionEnum.READ_EXTERNAL_STORAGE);
                permissionList.add(PermissionEnum.READ_MEDIA_AUDIO);
                permissionList.add(PermissionEnum.READ_MEDIA_IMAGES);
                permissionList.add(PermissionEnum.READ_MEDIA_VIDEO);
            }
        }

        PermissionsDialog permissionsDialog = new PermissionsDialog(requireContext(), title, listData, new PermissionsDialog.PermissionsCallback() {
            @Override
            public void onAccept() {
                // Accepting skips the system request and reports that not all permissions were
                // granted.
                onPermissionsGranted(requestCode, false);
            }

            @Override
            public void onDismiss() {
                // The system request runs only from onDismiss, and the SDK check keeps it off
                // devices below M.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionRequester.getInstance().withPermissions(permissionList.toArray(new PermissionEnum[0])).withListener((arrayList, arrayList1, arrayList2, arrayList3) -> handleResult(requestCode, arrayList, arrayList1, arrayList2, arrayList3)).from(BasePermissionFragment.this);
                }
            }

            private void handleResult(int requestCode, ArrayList<PermissionEnum> arrayList, ArrayList<PermissionEnum> arrayList1, ArrayList<PermissionEnum> arrayList2, ArrayList<PermissionEnum> arrayList3) {
                // All permissions count as granted when the first and fourth listener lists have
                // the same size.
                onPermissionsGranted(requestCode, arrayList.size() == arrayList3.size());
                onPermissionsResult(requestCode, arrayList, arrayList1, arrayList2, arrayList3);
            }
        });

        permissionsDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(PermissionUseCase permissionUseCase) {
        final String title = getString(R.string.enable_permissions);
        final ArrayList<Permissions> listData = new ArrayList<>();

        for (PermissionEnum permission : permissionUseCase.getPermissions()) {
            if (isPermissionGranted(permission.toString())) {
                continue;
            }

            switch (permission) {
                case CAMERA:
                    listData.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                    break;

                case WRITE_EXTERNAL_STORAGE:
                case READ_EXTERNAL_STORAGE:
                    listData.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                    break;

                case READ_CONTACTS:
                case WRITE_CONTACTS:
                    listData.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                    break;

                case RECEIVE_SMS:
                case SEND_SMS:
                    listData.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                    break;

                case RECORD_AUDIO:
                    listData.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                    break;
                default:
                    break;
            }
        }

        // The remapping edits the list returned by getPermissions(), and the same getter supplies
        // the permissions for the system request in onDismiss.
        if (AndroidVersion.INSTANCE.isAndroidQOrLater()) {
            if (permissionUseCase.getPermissions().contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
                permissionUseCase.getPermissions().remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
                if (!permissionUseCase.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                    permissionUseCase.getPermissions().add(PermissionEnum.READ_EXTERNAL_STORAGE);
                }
            }
        }

        if (AndroidVersion.INSTANCE.isAndroidTOrLater()) {
            if (permissionUseCase.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                permissionUseCase.getPermissions().remove(PermissionEnum.READ_EXTERNAL_STORAGE);
                permissionUseCase.getPermissions().add(PermissionEnum.READ_MEDIA_AUDIO);
                permissionUseCase.getPermissions().add(PermissionEnum.READ_MEDIA_IMAGES);
                permissionUseCase.getPermissions().add(PermissionEnum.READ_MEDIA_VIDEO);
            }
        }

        PermissionsDialog permissionsDialog = new PermissionsDialog(
                requireContext(),
                title,
                listData,
                new PermissionsDialog.PermissionsCallback() {
                    @Override
                    public void onAccept() {
                        // Accepting does not ask the system; it wraps the request code and
                        // permissions in a default use case marked not all granted and passes it
                        // to handlePermissionResult.
                        PermissionUseCase result = new PermissionUseCase.DefaultPermissionUseCase(
                                permissionUseCase.getRequestCode(), permissionUseCase.getPermissions()
                        );

                        result.setAllGranted(false);
                        handlePermissionResult(result);
                    }

                    @Override
                    public void onDismiss() {

                        if (Build.VERSION.SDK_INT >=
                                Build.VERSION_CODES.M) {
                            PermissionRequester.getInstance().
                                    withPermissions(permissionUseCase.getPermissions().toArray(new PermissionEnum[0])).
                                    withListener((arrayList, arrayList1, arrayList2, arrayList3) ->
                                            handleResult(permissionUseCase, arrayList, arrayList1, arrayList2, arrayList3)).
                                    from(BasePermissionFragment.this
                                    );
                        }
                    }

                    private void handleResult(PermissionUseCase permissionUseCase, ArrayList<PermissionEnum> arrayList, ArrayList<PermissionEnum> arrayList1, ArrayList<PermissionEnum> arrayList2, ArrayList<PermissionEnum> arrayList3) {
                        // Updates the stored states first, then fills the typed use case with the
                        // lists, a rationale flag and allGranted. allGranted is true when the
                        // granted list is as long as the requested one.
                        PermissionUseCase permissionUseCaseResult = buildPermissionResult(permissionUseCase.getRequestCode(), arrayList, arrayList1, arrayList2,
                                arrayList3
                        );

                        permissionUseCaseResult.setGrantedPermissions(arrayList);
                        permissionUseCaseResult.setDeniedPermissions(arrayList1);
                        permissionUseCaseResult.setRationalePermissions(arrayList2);
                        permissionUseCaseResult.setShowRationale(shouldShowRationale(arrayList2));
                        permissionUseCaseResult.setAllGranted(arrayList3.size() == arrayList.size());

                        handlePermissionResult(permissionUseCaseResult);
                    }
                });

        permissionsDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean isPermissionGranted(String permissionToCheck) {
        if (AndroidVersion.INSTANCE.isAndroidTOrLater() &&
                (permissionToCheck.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        permissionToCheck.equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            if (PermissionChecker.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_IMAGES)
                    && PermissionChecker.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_VIDEO)
                    && PermissionChecker.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_AUDIO)) {
                return true;
            } else {
                return false;
            }
        }

        if (AndroidVersion.INSTANCE.isAndroidQOrLater()) {
            if (permissionToCheck.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionToCheck = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
        }

        boolean permGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                PermissionChecker.isGranted(requireActivity(),
                        PermissionEnum.fromManifestPermission(permissionToCheck));

        // A granted permission's entry is removed from the stored states under its remapped name,
        // which clears any true flag that would send handlePermissionResult to settings.
        if (permGranted) {
            Map<String, Boolean> permissionStates = getBaseActivity().permissionStore.getPermissionStates();
            if (permissionStates != null) {
                permissionStates.remove(permissionToCheck);
                getBaseActivity().permissionStore.setPermissionStates(permissionStates);
            }
        }
        return permGranted;
    }
}
