package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of GET v2/course/{courseId}: a course's overview. */
class GetOverviewModel {

    /**
     * Non-null default; a JSON null for data still replaces it.
     */
    @SerializedName("data")
    @Expose
    var overviewModel: OverViewModel = OverViewModel()

    /** The course's overview as the overview, checkout and plan screens show it. */
    class OverViewModel {
        @SerializedName("name")
        @Expose
        var name: String? = null

        // Boxed price, null when absent, unlike CourseBaseModel's price, which defaults to 0f.
        @SerializedName("price")
        @Expose
        var price: Float? = null
    }

    class States
}
