package co.valmera.app.data.model.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of adding students: an error report only when some could not be added. */
class AddStudentErrorModel {

    /**
     * Null data means no error; errorModel may still be null inside it.
     */
    @SerializedName("data")
    @Expose
    private var addStudentError: AddStudentError? = null

    fun getAddStudentError(): AddStudentError? = addStudentError

    class AddStudentError {
        @SerializedName("error")
        @Expose
        var errorModel: StudentErrorModel? = null
    }
}
