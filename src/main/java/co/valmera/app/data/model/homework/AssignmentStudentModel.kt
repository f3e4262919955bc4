/*
 * Wraps the page of students who submitted. The "data" field is private and is read only through
 * getData, which can return null.
 */
package co.valmera.app.data.model.homework

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssignmentStudentModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    private var data: AssignmentStudentDetailsModel? = null

    fun getData(): AssignmentStudentDetailsModel? = data
}
