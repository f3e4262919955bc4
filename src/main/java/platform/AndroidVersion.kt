package platform

import android.os.Build

/** Which Android release the device runs, for the permissions that differ between releases. */
object AndroidVersion {

    fun isAndroidQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * TIRAMISU is API 33 and Q is API 29.
     */
    fun isAndroidTOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
