package app.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.otp.callback.OtpCallback
import app.security.FingerprintLevel
import java.security.MessageDigest

/** Computes the device fingerprint that OTP verification sends: a SHA-256 of stable device values. */
class FingerprintHelper(private val context: Context) {

    /**
     * Version 1 unless start() sets another.
     */
    private var version = 1

    /** Chooses the fingerprint's version; it is part of the hashed values. */
    fun start(version: Int): FingerprintHelper {
        this.version = version
        return this
    }

    @SuppressLint("HardwareIds")
    fun authenticate(level: FingerprintLevel, callback: (OtpCallback) -> Unit) {
        // The order of these values and the "|" joiner are part of the fingerprint. Changing
        // either gives a different hash, for example "v1|<level>|<androidId>|...".
        val values = listOf(
            "v$version",
            level.name,
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            Build.MANUFACTURER.orEmpty(),
            Build.MODEL.orEmpty(),
            Build.BOARD.orEmpty()
        )
        val digest = MessageDigest.getInstance("SHA-256").digest(values.joinToString("|").toByteArray())
        // The callback is called at once, on the calling thread, with 64 lower-case hex
        // characters.
        callback(OtpCallback(digest.joinToString("") { "%02x".format(it) }))
    }
}
