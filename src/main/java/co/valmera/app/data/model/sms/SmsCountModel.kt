/*
 * Adds the "data" object to BaseResponseModel, parsed into SmsCountDetailModel, or null when
 * absent.
 */
package co.valmera.app.data.model.sms

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SmsCountModel : BaseResponseModel() {
    @SerializedName("data")
    val smsCountDetailModel: SmsCountDetailModel? = null
}
