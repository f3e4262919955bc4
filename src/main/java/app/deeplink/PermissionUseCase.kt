/*
 * Holds a request's code and permissions, plus mutable result fields that a caller fills in once
 * the answer arrives. isGranted and shouldOpenSettings read only allGranted and showRationale. The
 * subclasses add nothing; they differ only in type, so a when over this sealed class can tell
 * which request an answer belongs to.
 */
package app.deeplink

import rebus.permissionutils.PermissionEnum

/**
 * A permission request (its request code and permissions) and, once answered, its result. The subclass
 * tells the screen which feature asked (camera, storage, mic...).
 */
sealed class PermissionUseCase(val requestCode: Int, val permissions: ArrayList<PermissionEnum>) {

    /**
     * setAllHandled and isGranted both go through this one flag.
     */
    var allGranted: Boolean = false
    var showRationale: Boolean = false
    /**
     * Each instance starts with its own empty lists, and nothing in this class fills them.
     */
    var grantedPermissions: ArrayList<PermissionEnum> = ArrayList()
    var deniedPermissions: ArrayList<PermissionEnum> = ArrayList()
    var rationalePermissions: ArrayList<PermissionEnum> = ArrayList()
    var removedPermissions: ArrayList<PermissionEnum> = ArrayList()
    var ignoredPermissions: ArrayList<PermissionEnum> = ArrayList()

    fun setAllHandled(allHandled: Boolean) {
        allGranted = allHandled
    }

    /**
     * Example: with allGranted false, passing true here makes shouldOpenSettings false; passing
     * false makes it true. With allGranted true, shouldOpenSettings is always false.
     */
    fun setRationaleNeeded(rationaleNeeded: Boolean) {
        showRationale = rationaleNeeded
    }

    fun isGranted(): Boolean = allGranted

    /** Denied with no rationale left to show: only the app's settings screen can grant it now. */
    fun shouldOpenSettings(): Boolean = !allGranted && !showRationale

    class CameraPermissionUseCase(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class StoragePermissionUseCase(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class MicPermissionUseCase(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class ExtraPermissionUseCase(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class DefaultPermissionUseCase(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class DefaultRequest(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    /**
     * The request code is still a constructor argument, so these classes do not fix it themselves.
     */
    class Request1004(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class Request1011(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class Request1012(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
    class Request1013(requestCode: Int, permissions: ArrayList<PermissionEnum>) : PermissionUseCase(requestCode, permissions)
}
