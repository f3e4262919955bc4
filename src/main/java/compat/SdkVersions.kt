package compat

import android.os.Build

/** Which permission model the device's Android version uses for files and media. */
object SdkVersions {
    /** Android 13 on: READ_MEDIA_IMAGES / AUDIO / VIDEO replace the storage permissions. */
    fun usesMediaPermissions(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Android 10 on: scoped storage, writing needs no WRITE_EXTERNAL_STORAGE. */
    fun usesScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
