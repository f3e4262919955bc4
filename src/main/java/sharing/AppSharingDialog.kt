package sharing

import android.app.Dialog
import android.content.Context
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import permissions.PermissionHost

/**
 * Offers to share what was just created (a test: its [AppSharingData]); the [PermissionHost]
 * builds the permission requests sharing needs.
 */
class AppSharingDialog private constructor(
    context: Context,
    private val data: AppSharingData,
    private val permissionHost: PermissionHost
) : Dialog(context) {

    /**
     * The constructor is private, so this is the only way to create the dialog; it is not shown
     * until show() is called.
     */
    companion object {
        fun build(context: Context, data: AppSharingData, permissionHost: PermissionHost): AppSharingDialog =
            AppSharingDialog(context, data, permissionHost)
    }
}
