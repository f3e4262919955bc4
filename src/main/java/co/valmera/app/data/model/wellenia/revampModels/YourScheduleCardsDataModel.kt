package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

/** One entry of the my-schedule card: the query that loads it and, once loaded, its data. */
class YourScheduleCardsDataModel {
    @SerializedName("cardQuery")
    var cardQuery: String? = null

    /**
     * Null until the entry's cardQuery has been loaded.
     */
    var cardData: ItemYourScheduleCardResponseModel? = null
}
