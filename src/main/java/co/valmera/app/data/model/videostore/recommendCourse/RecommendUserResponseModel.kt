package co.valmera.app.data.model.videostore.recommendCourse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of GET /v2/course/recommend/users: the users a course can be recommended to. */
class RecommendUserResponseModel {

    @SerializedName("data")
    @Expose
    var data: Data? = null

    /**
     * users stays null, not empty, when the key is missing.
     */
    class Data {
        @SerializedName("users")
        @Expose
        var users: ArrayList<RecommendUser>? = null
    }
}
