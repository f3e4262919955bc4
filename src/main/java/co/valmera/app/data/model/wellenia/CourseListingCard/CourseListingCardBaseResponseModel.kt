package co.valmera.app.data.model.wellenia.CourseListingCard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer for the course listing card: its data, and its new place in the list when the server moves it. */
class CourseListingCardBaseResponseModel : BaseResponseModel() {
    /**
     * CourseListingCardModel has no fields, so Gson keeps nothing from inside this object.
     */
    @SerializedName("data")
    var data: CourseListingCardModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
