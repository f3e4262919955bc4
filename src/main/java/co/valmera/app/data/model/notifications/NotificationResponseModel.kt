/*
 * Maps the "data" key to a NotificationResponse page; the val is set only by Gson's reflection.
 */
package co.valmera.app.data.model.notifications

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class NotificationResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val notificationResponse: NotificationResponse? = null
}
