package co.valmera.app.data.model.videostore.overview.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of GET v2/course/live/upcoming: a course's upcoming live classes. */
class UpcomingListResponseModel {

    @SerializedName("data")
    @Expose
    var upcomingDataModel: UpcomingDataModel? = null

    /**
     * upcomingLives stays null, not empty, when absent; each entry maps no fields.
     */
    class UpcomingDataModel {
        @SerializedName("upcomingLives")
        @Expose
        var upcomingLiveModelList: ArrayList<UpcomingLiveModel>? = null
    }

    /** One upcoming live class. */
    class UpcomingLiveModel
}
