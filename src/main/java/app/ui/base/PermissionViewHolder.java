/*
 * RecyclerView row holder that fulfils BottomSheetView by forwarding to its host BaseActivity, and
 * that runs the app's runtime-permission flow. Several view callbacks are empty. The rest pass
 * through to activity only when it is set, and without it isFormValid falls back to true and
 * getSelectedOptionId to 1. requestPermissions collects the missing permissions into a
 * PermissionsDialog, rewrites storage permissions for the running SDK, and on dismiss asks the
 * system through PermissionRequest. The answers go through buildPermissionResult, which updates
 * the per-permission flag map stored by the activity's dataManager, and then through
 * handlePermissionResult, which may open the app settings screen when a flag is true.
 */
package app.ui.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import compat.SdkVersions;
import app.deeplink.PermissionUseCase;
import permissionkit.GrantCheck;
import permissionkit.PermissionRequest;
import rebus.permissionutils.PermissionEnum;
import app.roadblock.PermissionsDialog;

import co.april2019.ls.R;
import co.valmera.app.data.model.base.Permissions;
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class PermissionViewHolder extends RecyclerView.ViewHolder implements BottomSheetView {

    /**
     * Stays null when the holder is built with a context that is not a BaseActivity; the
     * forwarding methods below then do nothing.
     */
    public BaseActivity activity;

    public PermissionViewHolder(Context mContext, View itemView) {
        super(itemView);
        if (mContext instanceof BaseActivity) {
            activity = (BaseActivity) mContext;
        }
    }

    @Override
    public Context getViewContext() {
        return activity != null ? activity.getViewContext() : null;
    }

    @Override
    public void showFeeSettings(FeeSettingsModel feeSettingsModel) {

    }

    @Override
    public Integer getSelectedOptionId() {
        return activity != null ? activity.getSelectedOptionId() : Integer.valueOf(1);
    }

    @Override
    public void openNextScreen(Bundle bundle, String s, String selectedPaymentModule) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onLeadCreatedResponse(CreateLeadResponse response) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showErrorCode(int errorCode) {
        if (activity != null) {
            activity.showErrorCode(errorCode);
        }
    }

    @Override
    public void setSelectedTab(int pos) {
        if (activity != null) {
            activity.setSelectedTab(pos);
        }
    }

    @Override
    public void showRetryOption() {

    }

    @Override
    public void showMessage(String msg) {
        if (activity != null) {
            activity.showMessage(msg);
        }
    }

    @Override
    public void showToastMessage(String msg) {
        if (activity != null) {
            activity.showToastMessage(msg);
        }
    }

    @Override
    public void showLeadCreated() {
        if (activity != null) {
            activity.showLeadCreated();
        }
    }

    @Override
    public void showFeeSettingsError() {
        if (activity != null) {
            activity.showFeeSettingsError();
        }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        if (activity != null) {
            activity.setProgressVisibility(visibility);
        }
    }

    public void hideLoader() {
        if (activity != null) {
            activity.hideLoader();
        }
    }

    @Override
    public void hideNetworkError() {
        if (activity != null) {
            activity.hideNetworkError();
        }
    }

    @Override
    public void showTitle(String title) {
        if (activity != null) {
            activity.showTitle(title);
        }
    }

    @Override
    public boolean isFormValid() {
        return activity == null || activity.isFormValid();
    }

    @Override
    public void onError(String msg) {
        if (activity != null) {
            activity.onError(msg);
        }
    }

    /**
     * Returns whether a permission, given as its manifest string, is granted. On a grant it clears
     * that permission's entry from the stored flag map, so the settings check in
     * handlePermissionResult no longer sees it. Checks go through GrantCheck against activity and
     * read activity.dataManager, so both must be present.
     */
    @TargetApi(23)
    public boolean isPermissionGranted(String permission) {
        boolean result = true;
        // On newer SDKs storage access is covered by the media permissions
        if (SdkVersions.INSTANCE.usesMediaPermissions() && (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            // On this path either storage permission counts as granted only if all three media
            // permissions are, and the method returns before the flag map is touched.
            return GrantCheck.isGranted(activity, PermissionEnum.READ_MEDIA_IMAGES)
                    && GrantCheck.isGranted(activity, PermissionEnum.READ_MEDIA_AUDIO)
                    && GrantCheck.isGranted(activity, PermissionEnum.READ_MEDIA_VIDEO);
        }

        if (SdkVersions.INSTANCE.usesScopedStorage() && (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // Write access collapses to the read permission here, so both the check and the flag
            // key below use READ_EXTERNAL_STORAGE; for example, a WRITE request on such an SDK
            // clears the READ entry.
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // Below API 23 permissions are granted at install time, so result keeps its initial true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = GrantCheck.isGranted(activity, PermissionEnum.fromManifestPermission(permission));
        }

        if (result) {
            Map<String, Boolean> featureFlag = activity.dataManager.getFlags();
            if (featureFlag != null) {
                // Removing the key resets the first-grant marker that buildPermissionResult relies
                // on.
                featureFlag.remove(permission);
                activity.dataManager.setFeatureFlags(featureFlag);
            }
        }

        return result;
    }

    /**
     * Shows the permission dialog for a use case and wires its two outcomes: onAccept reports a
     * result right away, and onDismiss launches the system request. It calls
     * getViewContext().getString, so it needs a non-null activity.
     */
    public void requestPermissions(final PermissionUseCase useCase) {
        String title = getViewContext().getString(R.string.enable_permissions);

        ArrayList<Permissions> listOfPermission = new ArrayList<>();
        // Each permission not yet granted adds one dialog entry, and paired permissions share one
        // entry kind; for example, RECEIVE_SMS shows the SEND_SMS entry and READ_CONTACTS shows
        // the WRITE_CONTACTS one. Permissions outside the cases below add nothing.
        for (PermissionEnum permission : useCase.getPermissions()) {
            if (isPermissionGranted(permission.toString())) {
                continue;
            }
            switch (permission) {
                case SEND_SMS:
                case RECEIVE_SMS: {
                    listOfPermission.add(new Permissions(PermissionEnum.SEND_SMS,
                            getViewContext().getString(R.string.sms_permission),
                            getViewContext().getString(R.string.sms_permission_text),
                            R.drawable.ic_message_perm));
                    break;
                }
                case WRITE_EXTERNAL_STORAGE:
                case READ_EXTERNAL_STORAGE: {
                    listOfPermission.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE,
                            getViewContext().getString(R.string.storage_permission),
                            getViewContext().getString(R.string.storage_permission_text),
                            R.drawable.ic_storage_perm));
                    break;
                }
                case RECORD_AUDIO: {
                    listOfPermission.add(new Permissions(PermissionEnum.RECORD_AUDIO,
                            getViewContext().getString(R.string.microphone_permission),
                            getViewContext().getString(R.string.microphone_permission_text),
                            R.drawable.ic_mic_perm));
                    break;
                }
                case READ_CONTACTS:
                case WRITE_CONTACTS: {
                    listOfPermission.add(new Permissions(PermissionEnum.WRITE_CONTACTS,
                            getViewContext().getString(R.string.contact_permission),
                            getViewContext().getString(R.string.contact_permission_main_text),
                            R.drawable.ic_contact_perm));
                    break;
                }
                case CAMERA: {
                    listOfPermission.add(new Permissions(PermissionEnum.CAMERA,
                            getViewContext().getString(R.string.camera_permission),
                            getViewContext().getString(R.string.camera_permission_text),
                            R.drawable.ic_camera_perm));
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // These rewrites run after the dialog entries are built, so the dialog lists the
        // permissions as asked. The callbacks read getPermissions() again when they run, so they
        // see the rewritten set.
        if (SdkVersions.INSTANCE.usesScopedStorage() && useCase.getPermissions().contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            useCase.getPermissions().remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            if (!useCase.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                useCase.getPermissions().add(PermissionEnum.READ_EXTERNAL_STORAGE);
            }
        }

        // Runs after the scoped-storage step so that a READ it just added is expanded too; on an
        // SDK where both steps apply, [CAMERA, WRITE_EXTERNAL_STORAGE] becomes [CAMERA,
        // READ_EXTERNAL_STORAGE] and then [CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO].
        if (SdkVersions.INSTANCE.usesMediaPermissions() && useCase.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            useCase.getPermissions().remove(PermissionEnum.READ_EXTERNAL_STORAGE);
            useCase.getPermissions().add(PermissionEnum.READ_MEDIA_AUDIO);
            useCase.getPermissions().add(PermissionEnum.READ_MEDIA_IMAGES);
            useCase.getPermissions().add(PermissionEnum.READ_MEDIA_VIDEO);
        }


        new PermissionsDialog(activity, title, listOfPermission, new PermissionsDialog.PermissionsCallback() {
            @Override
            public void onAccept() {
                // Accepting skips the system prompt: the result carries the rewritten permissions
                // with the use case's request code, and allHandled is set to false.
                PermissionUseCase result = new PermissionUseCase.DefaultRequest(useCase.getRequestCode(), useCase.getPermissions());
                result.setAllHandled(false);
                handlePermissionResult(result);
            }

            @Override
            public void onDismiss() {
                // Below API 23 dismissing does nothing, since there is no runtime prompt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionRequest.builder().permissions(useCase.getPermissions().toArray(new PermissionEnum[0])).callback((removed, ignored, granted, denied) -> {
                        // buildPermissionResult updates the stored flags and picks the result
                        // type, and the four lists are then copied onto that result as given.
                        // allHandled is true when the denied and removed lists have equal sizes,
                        // for example 2 denied and 2 removed.
                        PermissionUseCase result = buildPermissionResult(useCase.getRequestCode(), removed, ignored, granted, denied);
                        result.setRemovedPermissions(removed);
                        result.setIgnoredPermissions(ignored);
                        result.setGrantedPermissions(granted);
                        result.setRationaleNeeded(isRationaleNeeded(granted));
                        result.setAllHandled(denied.size() == removed.size());
                        handlePermissionResult(result);
                    }).ask(activity);
                }
            }
        }).show();
    }

    /**
     * Returns true as soon as any listed permission reports no rationale to show, and an empty
     * list gives false. It is called with the granted list.
     */
    private boolean isRationaleNeeded(ArrayList<PermissionEnum> grantedList) {
        if (grantedList.size() > 0) {
            for (PermissionEnum permission : grantedList) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the app's settings screen when the result asks for it and a stored permission flag is set.
     */
    public void handlePermissionResult(PermissionUseCase useCase) {
        // Opens the app details screen at most once, for the first flag found true; with no true
        // flag, or no stored map, nothing happens.
        if (useCase.shouldOpenSettings()) {
            Map<String, Boolean> featureFlag = activity.dataManager.getFlags();
            if (featureFlag != null) {
                for (String permission : featureFlag.keySet()) {
                    if (featureFlag.get(permission)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        break;
                    }
                }
            }
        }
    }

    private PermissionUseCase buildPermissionResult(int requestCode, ArrayList<PermissionEnum> removed, ArrayList<PermissionEnum> ignored, ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied) {
        // Flags are keyed by each permission's toString. A missing map starts empty, and the
        // updated map is always saved back before the result is built.
        Map<String, Boolean> featureFlag = activity.dataManager.getFlags();
        if (featureFlag == null) {
            featureFlag = new HashMap<>();
        }
        for (PermissionEnum permission : removed) {
            // Permissions the request reported as removed lose their flag entry.
            featureFlag.remove(permission.toString());
        }
        for (PermissionEnum permission : granted) {
            // A permission's first recorded grant stores false and any later one stores true, so
            // CAMERA reported granted in two requests ends as true. A true flag is what makes
            // handlePermissionResult open settings, and isPermissionGranted clears the entry once
            // the permission is really granted.
            if (!featureFlag.containsKey(permission.toString())) {
                featureFlag.put(permission.toString(), false);
            } else {
                featureFlag.put(permission.toString(), true);
            }

        }
        activity.dataManager.setFeatureFlags(featureFlag);
        PermissionUseCase useCase;
        // Request codes 1013, 1012, 1011 and 1004 map to their own PermissionUseCase types, and
        // any other code gives DefaultRequest. Each result carries only the denied list.
        switch (requestCode) {
            case 1013:
                useCase = new PermissionUseCase.Request1013(requestCode, denied);
                break;
            case 1012:
                useCase = new PermissionUseCase.Request1012(requestCode, denied);
                break;
            case 1011:
                useCase = new PermissionUseCase.Request1011(requestCode, denied);
                break;
            case 1004:
                useCase = new PermissionUseCase.Request1004(requestCode, denied);
                break;
            default:
                useCase = new PermissionUseCase.DefaultRequest(requestCode, denied);
                break;
        }
        return useCase;
    }
}
