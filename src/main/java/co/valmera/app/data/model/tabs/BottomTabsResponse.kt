package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The home screen's bottom tabs as the server gives them for the user. */
class BottomTabsResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: BottomTabsData? = null

    class BottomTabsData {
        @SerializedName("isReviewer")
        var isReviewer: Int? = null
    }
}
