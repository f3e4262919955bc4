package co.valmera.app.data.model.homework

import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A student who submitted a homework, with the number of files the submission holds.
 */
class AssignmentStudentInfoModel : StudentBaseModel() {

    /**
     * This is a count of files, not a list, even though AssignmentStudentDetail uses the same key
     * for a list.
     */
    @SerializedName("attachments")
    @Expose
    var attachments: Int = 0
}
