package co.valmera.app.data.model.sms

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SmsDetailsModel : BaseResponseModel() {
    @SerializedName("data")
    val smsDetailsData: SmsDetailsData? = null

    class SmsDetailsData
}
