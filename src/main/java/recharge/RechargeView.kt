/*
 * View contract for the recharge bottom sheet. The presenter calls it to show loaded live or SMS
 * data, or to report that a recharge succeeded.
 */
package recharge

import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import app.ui.base.BottomSheetView

interface RechargeView : BottomSheetView {

    fun showLiveRechargeSuccess()

    fun showSmsRechargeSuccess()

    fun showLiveStreamData(liveStreamResponse: LiveStreamResponseModel)

    fun showSmsDetails(smsDetailsData: SmsDetailsModel.SmsDetailsData?)
}
