package co.valmera.app.ui.antmedia.ui.session

/** A student's hand-raise state in a live room: requested, accepted, or the accepted hand withdrawn. */
enum class HandRaiseEvent {
    /**
     * Entries follow declaration order, so reordering them changes their ordinal values.
     */
    HR_REQ,
    HR_ACC,
    HR_REQ_ACC_WITHDRAW
}
