package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

/** The data of the my-schedule card: its entries, and the entry last reloaded (index). */
class DynamicMyScheduleCardDataModel {
    @SerializedName("yourScheduleCards")
    var yourScheduleCards: ArrayList<YourScheduleCardsDataModel>? = null

    var index: Int? = null
}
