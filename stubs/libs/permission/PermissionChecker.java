package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import rebus.permissionutils.PermissionEnum;

/**
 * Stand-in for the permission-utils library's permission check (rebus permission-utils, not served; the code
 * names it so): whether the app holds a permission.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, PermissionEnum permission) {
        return ContextCompat.checkSelfPermission(context, permission.toString()) == PackageManager.PERMISSION_GRANTED;
    }
}
