package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of POST /v2/course/like/update: whether the course is now liked. */
class LikeResponseModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: LikeData? = null

    class LikeData {
        /**
         * Boxed Int, so an answer without status reads null rather than 0.
         */
        @SerializedName("status")
        @Expose
        var status: Int? = null
    }
}
