/*
 * Receives the attempts and start/end time choices made in the free-test bottom sheets.
 */
package app.freetest

interface FreeTestBottomSheetCallback {
    fun onAttemptsSelected(attemptText: String?)
    fun onStartTimeSelected(dateText: String?, millis: Long)
    fun onEndTimeSelected(dateText: String?, millis: Long)
}
