package app.profile.infoedit

/** Told by the OTP sheet which contact the user verified. */
interface ProfileEditCallback {
    /**
     * Called after the mobile number passes OTP verification in the sheet.
     */
    fun onMobileVerified()
    fun onEmailVerified()
}
