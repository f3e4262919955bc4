/*
 * Reads the "data" JSON array as the recipient groups, null when absent.
 */
package co.valmera.app.data.model.notifications

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class NotificationRecipientsModel : BaseResponseModel() {
    @SerializedName("data")
    val recipients: ArrayList<RecipientModel>? = null
}
