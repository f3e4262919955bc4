package co.valmera.app.data.model.wellenia.gamesListing

import com.google.gson.annotations.SerializedName

/** The games card: heading and its games. */
class GamesModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("cards")
    var cards: ArrayList<GamesData>? = null

    /** One game of the games card: its icon. */
    class GamesData {
        /**
         * Each game carries only its icon; any other keys per game are ignored when parsing.
         */
        @SerializedName("icon")
        var icon: String? = null
    }
}
