package properties

import android.content.Context
import android.os.Build
import config.AppConfig

/** Properties sent with every analytics event: the platform, the app's version and the organisation. */
object CommonProperties {

    fun build(ctx: Context): HashMap<String, Any?> {
        // Each call returns a new map, so callers may add event properties to it.
        val properties = HashMap<String, Any?>()
        properties["platform"] = "android"
        properties["os_version"] = Build.VERSION.RELEASE
        // If the package lookup fails, app_version is null rather than the event failing.
        properties["app_version"] = try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        properties["org_id"] = AppConfig.getOrgId()
        return properties
    }
}
