package co.valmera.app.data.model.wellenia.cards

import com.google.gson.annotations.SerializedName

/**
 * One card of the dynamic home list: its type, the query and cache key that fetch it from the server, its
 * content pre-rendered as JSON (renderedData) and whether to refresh it (refreshFlag, a yes/no), and its
 * content (data) once it is loaded.
 */
class WelleNiaModel {
    @SerializedName("type")
    var type: CardType? = null

    @SerializedName("query")
    var query: String? = null

    @SerializedName("cacheKey")
    var cacheKey: String? = null

    @SerializedName("renderedData")
    var renderedData: String? = null

    @SerializedName("refreshFlag")
    var refreshFlag: String? = null

    var data: DynamicCardData? = null

    var isLoading: Boolean = true

    var hasError: Boolean = false

    var oldPosition: Int = -1

    var newPosition: Int = -1

    /** The card's type; its name is an AppConstants.CardEventName type. */
    class CardType {
        @SerializedName("name")
        var name: String? = null
    }
}
