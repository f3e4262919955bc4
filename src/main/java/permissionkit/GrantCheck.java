/*
 * Asks the platform about one permission, using its manifest name taken from PermissionEnum's
 * toString.
 */
package permissionkit;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import rebus.permissionutils.PermissionEnum;

/** Whether the app holds a runtime permission. */
public final class GrantCheck {

    private GrantCheck() {
    }

    public static boolean isGranted(Context context, PermissionEnum permission) {
        // Only PERMISSION_GRANTED gives true; any other result gives false.
        return ContextCompat.checkSelfPermission(context, permission.toString()) == PackageManager.PERMISSION_GRANTED;
    }
}
