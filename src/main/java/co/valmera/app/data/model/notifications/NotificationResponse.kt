package co.valmera.app.data.model.notifications

/**
 * One page of the user's notifications.
 */
class NotificationResponse {
    val notificationResponseList: ArrayList<NotificationItem> = ArrayList()

    class NotificationItem
}
