package co.valmera.app.data.model.wellenia.gamesListing

import com.google.gson.annotations.SerializedName

/** The games card. */
class GamesModel {

    /** One game of the games card: its icon. */
    class GamesData {
        @SerializedName("icon")
        var icon: String? = null
    }
}
