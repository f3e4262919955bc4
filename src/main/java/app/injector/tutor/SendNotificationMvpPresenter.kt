/*
 * Presenter contract for a notification sheet: send or edit a notification from JSON text, request
 * an SMS count, and test for past times.
 */
package app.injector.tutor

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import java.util.Calendar

interface SendNotificationMvpPresenter<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun createNotification(data: String?)

    fun editNotification(data: String?, notificationId: String?)

    fun fetchSmsCount(message: String?, type: String)

    fun isPastDateTime(dateTimeCalendar: Calendar) : Boolean
}
