/*
 * Adds the "data" object to BaseResponseModel as StudentsList: the students array and a count.
 * studentsCount is a separate field that reads 0 when absent; it is not taken from the list's
 * size.
 */
package co.valmera.app.data.model.studentlist

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StudentListModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var studentsList: StudentsList? = null

    class StudentsList {

        @SerializedName("students")
        @Expose
        var students: ArrayList<StudentBaseModel>? = null

        @SerializedName("studentsCount")
        @Expose
        var studentsCount: Int = 0
    }
}
