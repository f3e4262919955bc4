/*
 * Presenter contract for a screen that deletes a notification by id.
 */
package app.notifications

import app.ui.base.BottomSheetPresenter

interface NotificationPresenter<V : NotificationView> : BottomSheetPresenter<V> {
    fun deleteNotification(notificationId: String?)
}
