package co.valmera.app.data.model.wellenia.ListingWithoutFilter

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for a listing card: its data, and its new place in the list when the server moves it. */
class ListingWithoutFilterBaseResponseModel : BaseResponseModel() {
    /**
     * ListingWithoutFilterModel has no fields, so keys inside data are ignored when parsing.
     */
    @SerializedName("data")
    var data: ListingWithoutFilterModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
