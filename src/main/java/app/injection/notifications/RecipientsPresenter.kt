/*
 * Bottom sheet presenter contract plus one call that starts loading recipients.
 */
package app.injection.notifications

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface RecipientsPresenter<V: BottomSheetView> : BottomSheetPresenter<V> {
    fun fetchRecipients()
}
