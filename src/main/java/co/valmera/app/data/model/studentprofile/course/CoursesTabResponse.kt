/*
 * Parses the courses tab in three levels: data, then responseData, then the courses array. Each
 * level is nullable, so a missing key leaves the chain null from that point on.
 */
package co.valmera.app.data.model.studentprofile.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The courses tab of a student's profile. */
class CoursesTabResponse : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: CoursesData? = null

    class CoursesData {
        @SerializedName("responseData")
        @Expose
        var responseData: CoursesResponseData? = null
    }

    class CoursesResponseData {
        @SerializedName("courses")
        @Expose
        var courses: ArrayList<CourseModel>? = null
    }
}
