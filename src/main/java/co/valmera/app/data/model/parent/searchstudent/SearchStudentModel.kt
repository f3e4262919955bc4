/*
 * Unwraps data.students into a list of StudentBaseModel; data and the list are each null when
 * their key is absent.
 */
package co.valmera.app.data.model.parent.searchstudent

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

/** Answer of parents/students/search: the students that match the parent's search. */
class SearchStudentModel : BaseResponseModel() {

    @SerializedName("data")
    var data: SearchStudentData? = null

    /**
     * Exists only to match the JSON nesting under "data".
     */
    class SearchStudentData {
        @SerializedName("students")
        var students: ArrayList<StudentBaseModel>? = null
    }
}
