package app.login

/** A login step that its host can take back. */
interface LoginContract {
    /**
     * The host calls this on back, and the step decides how to go back.
     */
    fun onBackRequested()
}
