/*
 * Screen callbacks the notification presenter uses to show a page or a load failure.
 */
package app.di.notifications

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.notifications.NotificationResponse

interface NotificationView : BottomSheetView {
    fun showNotifications(
        toClear: Boolean,
        notificationResponse: NotificationResponse?
    )

    fun showNotificationError()
}
