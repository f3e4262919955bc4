package co.valmera.app.data.model.wellenia.PaymentCarousel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the payment carousel card: its data, and its new place in the list when the server moves it. */
class PaymentCarouselBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: PaymentCarouselCardModel? = null

    /**
     * Stays null when the key is absent, so it never falsely reads as position 0.
     */
    @SerializedName("newPosition")
    var newPosition: Int? = null
}
