package app.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

/** SHA-256 hashes of the device's identifiers, sent as the device hash of an OTP request. */
class DeviceHasher(private val context: Context) {

    /**
     * Two hashes, in this order: the Android ID, then "manufacturer model". A missing value still
     * yields a hash, so the list always has two entries.
     */
    @SuppressLint("HardwareIds")
    fun hashes(): List<String> = listOf(
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
        Build.MANUFACTURER.orEmpty() + " " + Build.MODEL.orEmpty()
    ).map { sha256(it) }

    /**
     * Lower-case hex, two characters per byte, so each hash is 64 characters long.
     */
    private fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
