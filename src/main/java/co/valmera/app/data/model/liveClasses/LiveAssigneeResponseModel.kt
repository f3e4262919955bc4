/*
 * Reads the assignable tutors from data.assignees in a BaseResponseModel answer, each entry
 * becoming an AssigneeData; both levels are null when their key is absent.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveAssigneeResponseModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: LiveAssigneeData? = null

    /**
     * Nested only to match the JSON object around the list.
     */
    class LiveAssigneeData {
        @SerializedName("assignees")
        @Expose
        var assigneeDataList: ArrayList<AssigneeData>? = null
    }
}
