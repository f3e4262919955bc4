package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of v3/users/bank/tnc: the terms shown as a card. */
class TermsAndConditionResponseModel {
    /**
     * This is null when the answer carries no "data".
     */
    @SerializedName("data")
    var data: CardResponseModel? = null
}
