/*
 * Adds to the base response a "data" object giving participantList, which is a nullable list whose
 * entries may themselves be null.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ParticipantsResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val participantsResponse: ParticipantsResponse? = null

    class ParticipantsResponse {
        val participantList: ArrayList<ChatUser?>? = null
    }
}
