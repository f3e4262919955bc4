/*
 * Screen callbacks for notification deletion: success, or a refusal signalled by HTTP 406.
 */
package app.notifications

import app.ui.base.BottomSheetView

interface NotificationView : BottomSheetView {
    fun showNotAllowed()
    fun onDeleteSuccess()
}
