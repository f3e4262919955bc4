package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the my-schedule card: its data, and its new place in the list when the server moves it. */
class DynamicScheduleCardResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: DynamicMyScheduleCardDataModel? = null

    /**
     * Stays null when the answer has no "newPosition"; check it before moving the card.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
