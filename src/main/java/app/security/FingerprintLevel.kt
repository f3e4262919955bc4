package app.security

/** How stable the device fingerprint must be: STABLE uses only values that survive reinstalls. */
enum class FingerprintLevel {
    /**
     * STABLE is the only value, so callers cannot choose another level.
     */
    STABLE
}
