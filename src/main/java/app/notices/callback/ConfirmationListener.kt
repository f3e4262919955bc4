package app.notices.callback

/**
 * Answers a confirmation prompt. The two-option dialogs show the cancel choice on the left and the
 * confirm choice on the right.
 */
interface ConfirmationListener {
    fun onConfirm()
    fun onCancel()

    /**
     * Left maps to cancel and right to confirm unless an implementer overrides these.
     */
    fun onLeftOptionClicked() = onCancel()

    fun onRightOptionClicked() = onConfirm()
}
