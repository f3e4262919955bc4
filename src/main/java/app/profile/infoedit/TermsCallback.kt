package app.profile.infoedit

/** Told when the user accepts the terms and conditions. */
interface TermsCallback {
    /**
     * There is no decline callback, so implementers hear only acceptance.
     */
    fun onTermsAccepted()
}
