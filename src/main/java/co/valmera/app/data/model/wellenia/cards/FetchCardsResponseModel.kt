package co.valmera.app.data.model.wellenia.cards

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's list of home cards, and whether it was served from rendered (cached) data (a yes/no int). */
class FetchCardsResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: FetchCardsData? = null

    /**
     * This is a nested class, not an inner one, because Gson cannot build pure inner classes on
     * its own.
     */
    class FetchCardsData {
        @SerializedName("withAuth")
        var withAuth: WithAuth? = null

        /**
         * A nullable int flag; an absent key leaves null rather than 0.
         */
        @SerializedName("isFromRenderedData")
        var isFromRenderedData: Int? = null
    }

    /** The cards for the signed-in user. */
    class WithAuth {
        @SerializedName("cards")
        var cards: ArrayList<WelleNiaModel>? = null
    }
}
