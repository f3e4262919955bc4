/*
 * Maps the course detail answer: the base response fields, then "data", then a CourseDetailModel
 * under "course".
 */
package co.valmera.app.data.model.videostore.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of GET v2/course/{courseId}: the course's detail. */
class GetCourseDetailModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var courseData: CourseData? = null

    class CourseData {
        /**
         * Starts as an empty CourseDetailModel, so a missing "course" key leaves an empty detail
         * rather than null.
         */
        @SerializedName("course")
        @Expose
        var courseDetailModel: CourseDetailModel = CourseDetailModel()
    }
}
