package co.valmera.app.data.model.wellenia.ShareCard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for a share card: its data, and its new place in the list when the server moves it. */
class ShareCardBaseResponseModel : BaseResponseModel() {
    /**
     * ShareCardModel has no fields; keys inside data are dropped when parsed.
     */
    @SerializedName("data")
    var data: ShareCardModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
