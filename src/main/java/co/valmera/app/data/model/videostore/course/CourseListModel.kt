package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the course list calls: one page of courses.
 */
class CourseListModel {

    /**
     * Starts non-null, but a JSON null for courseList replaces it with null.
     */
    @SerializedName("courseList")
    @Expose
    var courseList: CourseList = CourseList()

    class CourseList {

        @SerializedName("courses")
        @Expose
        var courses: ArrayList<CourseBaseModel>? = null
    }
}
