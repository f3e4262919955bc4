/*
 * Callbacks the presenter makes after a notification succeeds or an SMS count arrives.
 */
package app.injector.tutor

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.sms.SmsCountDetailModel

interface SendNotificationView : BottomSheetView {
    fun onSuccess()

    fun showSmsCount(smsCountDetailModel: SmsCountDetailModel)
}
