package co.valmera.app.data.model.wellenia.TextList

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the text list card: its data, and its new place in the list when the server moves it. */
class TextListBaseResponseModel : BaseResponseModel() {
    /**
     * TextListModel has no fields, so any keys inside data are dropped on parsing.
     */
    @SerializedName("data")
    var data: TextListModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
