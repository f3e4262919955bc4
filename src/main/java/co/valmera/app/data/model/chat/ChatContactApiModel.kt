/*
 * Adds to the base response the "data" array as contacts, which is an empty list when the key is
 * absent.
 */
package co.valmera.app.data.model.chat

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ChatContactApiModel : BaseResponseModel() {
    @SerializedName("data")
    val contacts: ArrayList<ChatContact> = ArrayList()
}
