package co.valmera.app.data.model.wellenia.kycVideos

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the KYC videos card: its data, and its new place in the list when the server moves it. */
class KycVideoCardResposeModel : BaseResponseModel() {
    /**
     * KycVideoModel has no fields, so any keys inside data are dropped on parsing.
     */
    @SerializedName("data")
    var data: KycVideoModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
