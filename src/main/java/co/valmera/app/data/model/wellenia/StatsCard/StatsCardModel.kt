package co.valmera.app.data.model.wellenia.StatsCard

import com.google.gson.annotations.SerializedName

/** The data of the stats card: its heading and its tiles. */
class StatsCardModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Null when the server omits the key; check it before iterating.
     */
    @SerializedName("cards")
    var cards: ArrayList<StatsCardItemModel>? = null
}
