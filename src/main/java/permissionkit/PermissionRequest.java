/*
 * Collects the permissions and the callback on one object. ask then registers a one-time launcher
 * with the activity's result registry and launches the system request. When the answer comes, the
 * launcher is unregistered and each requested permission is sorted into granted, denied or
 * denied-forever. The permissions must be set before ask, because the names are copied from the
 * array at that moment. The callback is read only when the answer arrives.
 */
package permissionkit;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Map;

import rebus.permissionutils.PermissionEnum;

/**
 * Asks the user for runtime permissions and reports the answer to a {@link Callback}:
 * {@code PermissionRequest.builder().permissions(...).callback(...).ask(activity)}.
 */
public final class PermissionRequest {

    /**
     * The empty default means ask and deliver loop over nothing, rather than over a null array,
     * when permissions is never called.
     */
    private PermissionEnum[] permissions = new PermissionEnum[0];
    private Callback callback;

    private PermissionRequest() {
    }

    public static PermissionRequest builder() {
        return new PermissionRequest();
    }

    public PermissionRequest permissions(PermissionEnum[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the system's permission dialog over the activity; the callback gets the answer. */
    public void ask(ComponentActivity activity) {
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].toString();
        }
        // The one-slot array lets the result lambda reach the launcher that register has not yet
        // returned, since a lambda can capture only effectively final locals.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // This register overload takes no lifecycle owner, so the launcher must be unregistered by
        // hand. The key includes this object's identity hash, so two requests alive at once get
        // different keys.
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                "permissionkit.PermissionRequest#" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Unregistering first means each answered ask leaves no registration behind in
                    // the activity's registry.
                    launcher[0].unregister();
                    deliver(activity, result);
                });
        launcher[0] = request;
        request.launch(names);
    }

    private void deliver(ComponentActivity activity, Map<String, Boolean> result) {
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        ArrayList<PermissionEnum> deniedForever = new ArrayList<>();
        ArrayList<PermissionEnum> asked = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            asked.add(permission);
            // A permission missing from the result map counts as not granted, because
            // Boolean.TRUE.equals(null) is false.
            if (Boolean.TRUE.equals(result.get(permission.toString()))) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
                denied.add(permission);
            } else {
                deniedForever.add(permission);
            }
        }
        // Without a callback the answer is dropped, though the launcher has already been
        // unregistered.
        if (callback != null) {
            callback.result(granted, denied, deniedForever, asked);
        }
    }

    /** The answer: the permissions granted, denied, denied for good ("don't ask again"), and all asked. */
    public interface Callback {
        void result(ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied,
                ArrayList<PermissionEnum> deniedForever, ArrayList<PermissionEnum> asked);
    }
}
