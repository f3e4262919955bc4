package co.valmera.app.data.model.notifications

/**
 * One page of the user's notifications.
 */
class NotificationResponse {
    /**
     * Starts empty; an answer without the list leaves it empty.
     */
    val notificationResponseList: ArrayList<NotificationItem> = ArrayList()

    /** One notification: its id (to mark it read), title and message. */
    class NotificationItem {
        var id: String? = null
        var title: String? = null
        var message: String? = null
    }
}
