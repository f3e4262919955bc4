/*
 * One shared instance keeps the permissions and listener last set; from() asks the fragment with
 * request code 4310, and handleResult() ignores other codes or a missing listener, then sorts each
 * answer into granted, denied (rationale still offered) or denied for good, with asked holding all
 * permissions set.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

import rebus.permissionutils.PermissionEnum;

/**
 * Stand-in for the permission-utils library's permission request (rebus permission-utils, not served; the code
 * names it so): asks the system for the permissions from a fragment, and hands the answer (granted, denied,
 * denied for good, asked) to the listener when the fragment passes on its onRequestPermissionsResult.
 */
public final class PermissionRequester {

    public interface FullCallback {
        void result(ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied,
                    ArrayList<PermissionEnum> deniedForever, ArrayList<PermissionEnum> asked);
    }

    private static final int REQUEST_CODE = 4310;
    private static PermissionRequester instance;

    private PermissionEnum[] permissions = new PermissionEnum[0];
    private FullCallback listener;

    public static PermissionRequester getInstance() {
        if (instance == null) {
            instance = new PermissionRequester();
        }
        return instance;
    }

    public PermissionRequester withPermissions(PermissionEnum... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester withListener(FullCallback listener) {
        this.listener = listener;
        return this;
    }

    public void from(Fragment fragment) {
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].toString();
        }
        fragment.requestPermissions(names, REQUEST_CODE);
    }

    public static void handleResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        if (instance == null || instance.listener == null || requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        ArrayList<PermissionEnum> deniedForever = new ArrayList<>();
        ArrayList<PermissionEnum> asked = new ArrayList<>(Arrays.asList(instance.permissions));
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            PermissionEnum permission = PermissionEnum.fromManifestPermission(permissions[i]);
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                denied.add(permission);
            } else {
                deniedForever.add(permission);
            }
        }
        instance.listener.result(granted, denied, deniedForever, asked);
    }
}
