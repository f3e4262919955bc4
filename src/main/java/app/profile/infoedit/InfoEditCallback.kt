package app.profile.infoedit

/** A profile screen that edits the selected field once the user's mobile or e-mail is verified. */
interface InfoEditCallback : ProfileEditCallback {
    fun editSelectedItem()

    /**
     * Both verifications lead to the same step: editing the selected field.
     */
    override fun onMobileVerified() = editSelectedItem()

    override fun onEmailVerified() = editSelectedItem()
}
