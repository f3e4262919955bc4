/*
 * Bottom sheet view that also receives the loaded recipients model to show.
 */
package app.injection.notifications

import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import app.ui.base.BottomSheetView

interface RecipientsView : BottomSheetView {
    fun showRecipients(model: NotificationRecipientsModel)
}
