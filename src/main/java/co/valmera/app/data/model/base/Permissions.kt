package co.valmera.app.data.model.base

import androidx.annotation.DrawableRes
import rebus.permissionutils.PermissionEnum

/**
 * One permission shown in the permissions roadblock: its title, the reason text and an icon.
 */
class Permissions(
    val permission: PermissionEnum,
    val permissionTitle: String,
    val permissionText: String,
    @DrawableRes val permissionImage: Int
)
