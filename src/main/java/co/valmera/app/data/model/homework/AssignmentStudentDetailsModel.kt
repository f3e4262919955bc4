package co.valmera.app.data.model.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the students who submitted a homework.
 */
class AssignmentStudentDetailsModel {

    /**
     * This is null when the key is missing.
     */
    @SerializedName("students")
    @Expose
    var students: ArrayList<AssignmentStudentInfoModel>? = null
}
