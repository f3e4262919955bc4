/*
 * Adds to the base response a "data" object that Gson parses into ConversationDetail.
 */
package co.valmera.app.data.model.chat

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CreateConversationResponse : BaseResponseModel() {
    @SerializedName("data")
    val conversationDetail: ConversationDetail = ConversationDetail()

    class ConversationDetail {
        // With no annotation, Gson matches this field to the JSON key "conversationId".
        val conversationId: String? = null
    }
}
