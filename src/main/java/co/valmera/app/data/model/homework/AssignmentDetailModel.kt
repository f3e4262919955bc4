/*
 * Wraps the homework detail under "data"; it stays null when the answer has no data, so callers
 * must check it.
 */
package co.valmera.app.data.model.homework

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssignmentDetailModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: AssignmentDetail? = null
}
