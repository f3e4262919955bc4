package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of GET v2/course/coowner/{courseId}: one page of a course's faculties. */
class AllFacultiesResponseModel {

    /**
     * Null when the answer has no data object.
     */
    @SerializedName("data")
    @Expose
    var allFacultiesModel: AllFacultiesModel? = null
}
