package co.valmera.app.data.model.wellenia.EmptyResource

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the empty resource card: its card, and its new place in the list when the server moves it. */
class EmptyResourceBaseResponseModel : BaseResponseModel() {
    /**
     * Reuses the shared card model rather than a dedicated data class; every one of its fields may
     * be null.
     */
    @SerializedName("data")
    var data: CardResponseModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
