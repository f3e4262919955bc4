package permissions

import rebus.permissionutils.PermissionEnum

/** A screen that builds the permission requests of a dialog it opens (sharing saves and sends files). */
interface PermissionHost {
    /**
     * Takes Android permission names and returns them as PermissionEnum values.
     */
    fun buildPermissionRequests(vararg permissions: String): Array<PermissionEnum>
}
