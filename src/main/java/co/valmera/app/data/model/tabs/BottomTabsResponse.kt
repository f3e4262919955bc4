package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The home screen's bottom tabs as the server gives them for the user. */
class BottomTabsResponse : BaseResponseModel() {
    /**
     * data stays null when the answer carries no data object, so check it before reading tabs.
     */
    @SerializedName("data")
    var data: BottomTabsData? = null

    class BottomTabsData {
        @SerializedName("isReviewer")
        var isReviewer: Int? = null

        @SerializedName("tabs")
        var tabs: ArrayList<Tab>? = null
    }

    /** One bottom tab: its label, which screen it opens, and the query (and store category) that screen loads. */
    class Tab {
        @SerializedName("name")
        var name: String? = null

        /**
         * Kept as a free string, so an unknown tab type still parses and is left for the caller to
         * handle.
         */
        @SerializedName("type")
        var type: String? = null

        @SerializedName("query")
        var query: String? = null

        /**
         * categoryId is a String here, while store category ids in CategoryResponse are Int.
         */
        @SerializedName("categoryId")
        var categoryId: String? = null
    }
}
